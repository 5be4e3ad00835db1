// Stand-in for Minecraft + Forge (the host, not rebuilt): a player's hunger.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void m_38717_(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }
}
