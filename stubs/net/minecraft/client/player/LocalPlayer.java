// Stand-in for Minecraft + Forge (the host, not rebuilt): the client's entity of its own player.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level) {
        super(level);
    }
}
