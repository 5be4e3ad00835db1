// Stand-in for Minecraft + Forge (the host, not rebuilt): the attributes the mod changes.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health", 20.0);
    public static final Attribute f_22281_ = new Attribute("attack_damage", 1.0);
    public static final Attribute f_22283_ = new Attribute("attack_speed", 4.0);
    public static final Attribute f_22279_ = new Attribute("movement_speed", 0.1);
    public static final Attribute f_22278_ = new Attribute("knockback_resistance", 0.0);
    public static final Attribute f_22284_ = new Attribute("armor", 0.0);
    /**
     * Each LivingEntity here gets exactly these six, while Minecraft registers many more
     * attributes.
     */
    public static final List<Attribute> ALL = List.of(f_22276_, f_22281_, f_22283_, f_22279_, f_22278_, f_22284_);
}
