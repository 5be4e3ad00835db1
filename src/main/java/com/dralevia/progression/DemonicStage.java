/*
 * Fixed ladder of eleven progression stages. Each stage carries a display name, seven float stats
 * and eight boolean effect flags, all read through getters. fromPage turns an index into a stage
 * by ordinal.
 */
package com.dralevia.progression;

/**
 * Declaration order sets the ordinals that fromPage indexes, so inserting or reordering constants
 * shifts which stage each page returns. No float stat goes down from one stage to the next.
 */
public enum DemonicStage {
    /**
     * HUMAN is ordinal 0 and is also what fromPage returns for any out-of-range page. It and
     * CORRUPTED_HUMAN have every flag false.
     */
    HUMAN("Human", 20.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, false, false, false, false, false, false),
    CORRUPTED_HUMAN("Corrupted Human", 24.0F, 0.5F, 0.1F, 0.0F, 0.0F, 0.0F, 0.1F, false, false, false, false, false, false, false, false),
    /**
     * From here each stage turns on one more flag, in constructor order: regeneration first, then
     * saturation, fire resistance, night vision, water breathing, strength, resistance and
     * absorption.
     */
    DEMONIC_GRUNT("Demonic Grunt", 30.0F, 1.0F, 0.2F, 0.1F, 0.0F, 0.0F, 0.2F, true, false, false, false, false, false, false, false),
    LOWER_DEMON("Lower Demon", 40.0F, 2.0F, 0.4F, 0.2F, 0.1F, 0.0F, 0.3F, true, true, false, false, false, false, false, false),
    TRUE_DEMON("True Demon", 55.0F, 3.5F, 0.6F, 0.3F, 0.2F, 0.1F, 0.4F, true, true, true, false, false, false, false, false),
    HIGHER_DEMON("Higher Demon", 75.0F, 5.0F, 0.8F, 0.4F, 0.3F, 0.2F, 0.5F, true, true, true, true, false, false, false, false),
    DEMON_SOLDIER("Demon Soldier", 100.0F, 7.0F, 1.0F, 0.5F, 0.4F, 0.3F, 0.6F, true, true, true, true, true, false, false, false),
    DEMONIC_GENERAL("Demonic General", 135.0F, 10.0F, 1.3F, 0.6F, 0.5F, 0.4F, 0.7F, true, true, true, true, true, true, false, false),
    ROYAL_DEMON("Royal Demon", 180.0F, 14.0F, 1.6F, 0.7F, 0.6F, 0.5F, 0.8F, true, true, true, true, true, true, true, false),
    DEMON_KING("Demon King", 240.0F, 20.0F, 2.0F, 0.8F, 0.7F, 0.6F, 0.9F, true, true, true, true, true, true, true, true),
    /**
     * ARK_DEMON keeps the same eight flags as DEMON_KING and differs only in its floats, such as
     * maxHealth rising from 240 to 320.
     */
    ARK_DEMON("Ark Demon", 320.0F, 30.0F, 2.5F, 1.0F, 0.8F, 0.7F, 1.0F, true, true, true, true, true, true, true, true);

    private final String displayName;
    /**
     * Runs from 20 for HUMAN up to 320 for ARK_DEMON.
     */
    private final float maxHealth;
    private final float attackDamage;
    private final float attackSpeed;
    private final float movementSpeed;
    private final float knockbackResistance;
    private final float armor;
    /**
     * Grows by 0.1 per stage, from 0.0 for HUMAN to 1.0 for ARK_DEMON.
     */
    private final float auraIntensity;
    private final boolean hasRegeneration;
    private final boolean hasSaturation;
    private final boolean hasFireResistance;
    private final boolean hasNightVision;
    private final boolean hasWaterBreathing;
    private final boolean hasStrength;
    private final boolean hasResistance;
    private final boolean hasAbsorption;

    /**
     * The arguments are positional: the seven floats and then the eight booleans must stay in this
     * order to match the constant rows above.
     */
    DemonicStage(String displayName, float maxHealth, float attackDamage, float attackSpeed, float movementSpeed, float knockbackResistance, float armor, float auraIntensity, boolean hasRegeneration, boolean hasSaturation, boolean hasFireResistance, boolean hasNightVision, boolean hasWaterBreathing, boolean hasStrength, boolean hasResistance, boolean hasAbsorption) {
        this.displayName = displayName;
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.movementSpeed = movementSpeed;
        this.knockbackResistance = knockbackResistance;
        this.armor = armor;
        this.auraIntensity = auraIntensity;
        this.hasRegeneration = hasRegeneration;
        this.hasSaturation = hasSaturation;
        this.hasFireResistance = hasFireResistance;
        this.hasNightVision = hasNightVision;
        this.hasWaterBreathing = hasWaterBreathing;
        this.hasStrength = hasStrength;
        this.hasResistance = hasResistance;
        this.hasAbsorption = hasAbsorption;
    }

    public String getDisplayName() { return this.displayName; }

    public float getMaxHealth() { return this.maxHealth; }
    public float getAttackDamage() { return this.attackDamage; }
    public float getAttackSpeed() { return this.attackSpeed; }
    public float getMovementSpeed() { return this.movementSpeed; }
    public float getKnockbackResistance() { return this.knockbackResistance; }
    public float getArmor() { return this.armor; }
    public float getAuraIntensity() { return this.auraIntensity; }

    public boolean hasRegeneration() { return this.hasRegeneration; }
    public boolean hasSaturation() { return this.hasSaturation; }
    public boolean hasFireResistance() { return this.hasFireResistance; }
    public boolean hasNightVision() { return this.hasNightVision; }
    public boolean hasWaterBreathing() { return this.hasWaterBreathing; }
    public boolean hasStrength() { return this.hasStrength; }
    public boolean hasResistance() { return this.hasResistance; }
    public boolean hasAbsorption() { return this.hasAbsorption; }

    /**
     * For example, page 3 gives LOWER_DEMON, while page -1 or page 11 fails the bounds test and
     * gives HUMAN.
     */
    public static DemonicStage fromPage(int page) {
        if (page < 0 || page >= values().length) {
            return HUMAN;
        }
        return values()[page];
    }
}
