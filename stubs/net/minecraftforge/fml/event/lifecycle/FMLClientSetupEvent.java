// Stand-in for Minecraft + Forge (the host, not rebuilt): the client setup event; here the work
// runs at once, on the one thread there is.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
