// Stand-in for Minecraft + Forge (the host, not rebuilt): posted on the mod bus to register capability types.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent {
    public <T> void register(Class<T> type) {
        CapabilityManager.get(type).registered = true;
    }
}
