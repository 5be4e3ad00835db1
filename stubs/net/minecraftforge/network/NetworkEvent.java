// Stand-in for Minecraft + Forge (the host, not rebuilt): what a packet handler is given; here the
// work runs at once, on the one thread there is.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
