// Stand-in for Minecraft + Forge (the host, not rebuilt): what a packet handler is given, with the
// way the packet travelled; here the work runs at once, on the one thread there is.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private boolean packetHandled;

        public Context(NetworkDirection direction) {
            this.direction = direction;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
