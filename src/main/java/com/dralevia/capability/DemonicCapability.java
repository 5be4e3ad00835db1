/*
 * Holds one player's demonic progression: a stage, sacrifice and kill counters, and ten
 * page-unlock flags, with NBT save and load. addSacrifice is the only method that advances
 * progress by itself. It bumps the counters and then runs checkProgression, which unlocks every
 * page whose threshold is met and raises the stage to match the highest unlocked page. setStage
 * and unlockPage change state directly without rerunning that check. deserializeNBT restores saved
 * values without recomputing the stage.
 */
package com.dralevia.capability;

import com.dralevia.progression.DemonicStage;

import net.minecraft.nbt.CompoundTag;

public class DemonicCapability implements IDemonicCapability {
    private DemonicStage currentStage = DemonicStage.HUMAN;
    private int sacrifices = 0;
    private int totalKills = 0;
    private int villagerKills = 0;
    private int playerKills = 0;
    /**
     * Its length bounds every page loop here. A page past the ten-entry requirements table would
     * get Integer.MAX_VALUE and could never unlock by sacrifice.
     */
    private boolean[] unlockedPages = new boolean[10]; // Track which pages are unlocked

    public DemonicCapability() {
        // Initialize first page as unlocked
        unlockedPages[0] = true;
    }

    @Override
    public DemonicStage getStage() {
        return currentStage;
    }

    @Override
    public void setStage(DemonicStage stage) {
        this.currentStage = stage;
    }

    @Override
    public int getSacrifices() {
        return sacrifices;
    }

    @Override
    public void addSacrifice(boolean isPlayer) {
        sacrifices++;
        totalKills++;
        if (isPlayer) {
            playerKills++;
        } else {
            villagerKills++;
        }
        checkProgression();
    }

    @Override
    public int getTotalKills() {
        return totalKills;
    }

    @Override
    public int getVillagerKills() {
        return villagerKills;
    }

    @Override
    public int getPlayerKills() {
        return playerKills;
    }

    @Override
    public boolean isPageUnlocked(int page) {
        // A page out of range reads as locked rather than throwing.
        if (page >= 0 && page < unlockedPages.length) {
            return unlockedPages[page];
        }
        return false;
    }

    @Override
    public void unlockPage(int page) {
        // A page out of range is ignored without error.
        if (page >= 0 && page < unlockedPages.length) {
            unlockedPages[page] = true;
        }
    }

    @Override
    public int getRequiredSacrificesForPage(int page) {
        // These are cumulative totals, not increments: page 3 needs 35 sacrifices in all. Page 0
        // needs 0, so any progression check would unlock it anyway.
        int[] requirements = {0, 5, 15, 35, 70, 120, 200, 300, 450, 650};
        if (page >= 0 && page < requirements.length) {
            return requirements[page];
        }
        // This count can never be reached, so checkProgression never unlocks a page that has no
        // threshold.
        return Integer.MAX_VALUE;
    }

    private void checkProgression() {
        // Check if new pages should be unlocked
        for (int i = 0; i < unlockedPages.length; i++) {
            // Example: at 15 sacrifices, pages 0, 1 and 2 qualify (0, 5 and 15), while page 3 (35)
            // does not.
            if (!unlockedPages[i] && sacrifices >= getRequiredSacrificesForPage(i)) {
                unlockPage(i);
            }
        }

        // Update stage based on highest unlocked page
        int highestUnlockedPage = -1;
        // Scanning from the top finds the highest unlocked page even when a lower flag is false,
        // as loaded NBT can leave it.
        for (int i = unlockedPages.length - 1; i >= 0; i--) {
            if (unlockedPages[i]) {
                highestUnlockedPage = i;
                break;
            }
        }

        if (highestUnlockedPage >= 0) {
            DemonicStage newStage = DemonicStage.fromPage(highestUnlockedPage);
            // The stage only ever rises here. Continuing the example, page 2 is mapped through
            // fromPage, and that stage replaces currentStage only if its ordinal is higher. A
            // higher stage set through setStage is kept, and a null from fromPage changes nothing.
            if (newStage != null && newStage.ordinal() > currentStage.ordinal()) {
                currentStage = newStage;
            }
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // The stage is saved by ordinal, so reordering DemonicStage constants changes what saved
        // data loads as.
        nbt.m_128405_("stage", currentStage.ordinal());
        nbt.m_128405_("sacrifices", sacrifices);
        nbt.m_128405_("totalKills", totalKills);
        nbt.m_128405_("villagerKills", villagerKills);
        nbt.m_128405_("playerKills", playerKills);

        CompoundTag pagesTag = new CompoundTag();
        for (int i = 0; i < unlockedPages.length; i++) {
            // Each flag gets its own key, page_0 through page_9, inside the nested pages tag.
            pagesTag.m_128379_("page_" + i, unlockedPages[i]);
        }
        nbt.m_128365_("pages", pagesTag);

        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Each key is read only when present, so a partial tag keeps the current value of whatever
        // is absent.
        if (nbt.m_128441_("stage")) {
            int stageOrdinal = nbt.m_128451_("stage");
            // An ordinal outside the enum is ignored, and the stage stays as it was.
            if (stageOrdinal >= 0 && stageOrdinal < DemonicStage.values().length) {
                currentStage = DemonicStage.values()[stageOrdinal];
            }
        }
        if (nbt.m_128441_("sacrifices")) {
            sacrifices = nbt.m_128451_("sacrifices");
        }
        if (nbt.m_128441_("totalKills")) {
            totalKills = nbt.m_128451_("totalKills");
        }
        if (nbt.m_128441_("villagerKills")) {
            villagerKills = nbt.m_128451_("villagerKills");
        }
        if (nbt.m_128441_("playerKills")) {
            playerKills = nbt.m_128451_("playerKills");
        }
        if (nbt.m_128441_("pages")) {
            CompoundTag pagesTag = nbt.m_128469_("pages");
            // When pages is present, its flags replace all ten, page 0 included, and page 0 is not
            // forced back to true on this path.
            for (int i = 0; i < unlockedPages.length; i++) {
                unlockedPages[i] = pagesTag.m_128471_("page_" + i);
            }
        } else {
            // No saved pages: keep the first page unlocked
            unlockedPages[0] = true;
        }
    }
}
