/*
 * Contract for per-player demonic progression: stage access, sacrifice and kill counters, page
 * unlocking by index, and per-page sacrifice thresholds. All of this state is saved and loaded as
 * a CompoundTag through INBTSerializable.
 */
package com.dralevia.capability;

import com.dralevia.progression.DemonicStage;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IDemonicCapability extends INBTSerializable<CompoundTag> {
    DemonicStage getStage();
    void setStage(DemonicStage stage);

    int getSacrifices();
    /**
     * In DemonicCapability, true counts a player kill and false a villager kill.
     */
    void addSacrifice(boolean isPlayer);

    int getTotalKills();
    int getVillagerKills();
    int getPlayerKills();

    boolean isPageUnlocked(int page);
    void unlockPage(int page);
    int getRequiredSacrificesForPage(int page);
}
