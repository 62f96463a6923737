// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.world.entity;

public enum MoverType { SELF }
