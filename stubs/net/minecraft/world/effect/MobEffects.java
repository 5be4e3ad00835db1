// Stand-in for Minecraft + Forge (the host, not rebuilt): the status effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19600_ = new MobEffect("strength");
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19606_ = new MobEffect("resistance");
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance");
    public static final MobEffect f_19608_ = new MobEffect("water_breathing");
    public static final MobEffect f_19611_ = new MobEffect("night_vision");
    public static final MobEffect f_19617_ = new MobEffect("absorption");
}
