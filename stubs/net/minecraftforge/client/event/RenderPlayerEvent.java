// Stand-in for Minecraft + Forge (the host, not rebuilt): posted as a player is drawn.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;

public class RenderPlayerEvent {
    public static class Pre {
        private final Player player;

        public Pre(Player player) {
            this.player = player;
        }

        public Player getEntity() {
            return player;
        }
    }
}
