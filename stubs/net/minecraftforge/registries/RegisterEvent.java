// Stand-in for Minecraft + Forge (the host, not rebuilt): posted on the mod bus when the registries fill.
package net.minecraftforge.registries;

public class RegisterEvent {
}
