/*
 * Exercises DemonicCapability and DemonicStage directly, with no game running. It checks how a
 * count loaded from NBT becomes open pages, that an NBT round trip keeps every counter and page,
 * and how fromPage treats indexes outside its range.
 */
package com.dralevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dralevia.capability.DemonicCapability;
import com.dralevia.progression.DemonicStage;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

/** The rules that sacrifices and saved progress rest on. */
class DemonicRulesTest {
    @Test
    void oneSacrificeOpensEveryPageThatALoadedCountReaches() {
        DemonicCapability cap = new DemonicCapability();
        CompoundTag saved = new CompoundTag();
        // The tag holds a count of 34 and no pages entry, and the check below shows that loading
        // the count alone opens no page past the first.
        saved.m_128405_("sacrifices", 34);
        cap.deserializeNBT(saved);
        assertFalse(cap.isPageUnlocked(1));

        // One more sacrifice makes 35, and that single call opens pages 0 to 3 together and sets
        // LOWER_DEMON.
        cap.addSacrifice(false);
        for (int page = 0; page <= 3; page++) {
            assertTrue(cap.isPageUnlocked(page), "page " + page);
        }
        assertFalse(cap.isPageUnlocked(4));
        assertEquals(DemonicStage.LOWER_DEMON, cap.getStage());
    }

    @Test
    void nbtRoundTripKeepsProgressAndSkipsWhatItCannotRead() {
        DemonicCapability source = new DemonicCapability();
        for (int i = 0; i < 16; i++) {
            // i % 4 == 0 holds for i = 0, 4, 8 and 12, so the sixteen calls record four player
            // kills and twelve villager kills.
            source.addSacrifice(i % 4 == 0);
        }
        DemonicCapability copy = new DemonicCapability();
        copy.deserializeNBT(source.serializeNBT());
        assertEquals(DemonicStage.DEMONIC_GRUNT, copy.getStage());
        assertEquals(16, copy.getSacrifices());
        assertEquals(12, copy.getVillagerKills());
        assertEquals(4, copy.getPlayerKills());
        assertTrue(copy.isPageUnlocked(2));
        assertFalse(copy.isPageUnlocked(3));

        CompoundTag noPages = new CompoundTag();
        // 99 matches no stage, and the tag has no pages entry.
        noPages.m_128405_("stage", 99);
        DemonicCapability loaded = new DemonicCapability();
        loaded.deserializeNBT(noPages);
        assertEquals(DemonicStage.HUMAN, loaded.getStage(), "an unknown stage ordinal keeps the current stage");
        assertTrue(loaded.isPageUnlocked(0), "without a pages tag the first page stays open");
        assertFalse(loaded.isPageUnlocked(1));
    }

    @Test
    void fromPageOutOfRangeIsHuman() {
        assertEquals(DemonicStage.HUMAN, DemonicStage.fromPage(-1));
        // Index 10 is the last valid page, so 11, like -1, falls back to HUMAN.
        assertEquals(DemonicStage.HUMAN, DemonicStage.fromPage(11));
        assertEquals(DemonicStage.ARK_DEMON, DemonicStage.fromPage(10));
    }
}
