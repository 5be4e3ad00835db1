// Stand-in for Minecraft + Forge (the host, not rebuilt): a player, with hunger and the chat lines
// it is sent, which are kept and printed.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    public final List<String> messages = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public void m_213846_(Component message) {
        messages.add(message.text());
        System.out.println("[chat] " + message.text());
    }
}
