package com.dralevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dralevia.capability.IDemonicCapability;
import com.dralevia.progression.DemonicStage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

/** The gameplay jobs, played through the start's commands. */
class GameTest {
    private final Main game = new Main();

    /** Runs the commands and returns what they print. */
    static String play(Main game, String... commands) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before toString reads it.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String command : commands) {
                game.run(command);
            }
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    private void assertStage(DemonicStage stage, int sacrifices, float maxHealth) {
        // Both the server player and the client's LocalPlayer are checked, so the client copy must
        // match the server's after each command.
        for (IDemonicCapability cap : new IDemonicCapability[] {Main.demonic(game.player), Main.demonic(game.client)}) {
            assertEquals(stage, cap.getStage());
            assertEquals(sacrifices, cap.getSacrifices());
            // The stage's ordinal is its highest open page: that page must be open and the next
            // one closed.
            assertTrue(cap.isPageUnlocked(stage.ordinal()));
            assertFalse(cap.isPageUnlocked(stage.ordinal() + 1));
        }
        assertEquals(maxHealth, game.player.m_21233_());
        // Current health must equal the new maximum, so reaching a stage also fills health up to
        // it.
        assertEquals(maxHealth, game.player.getHealth());
    }

    private String effect(MobEffect effect) {
        MobEffectInstance instance = game.player.effects.get(effect);
        // Reads amplifier/duration in ticks, or none when the effect is absent.
        return instance == null ? "none" : instance.amplifier + "/" + instance.duration;
    }

    @Test
    void villagerAndPlayerKillsAreSacrificesThatRaiseTheStage() {
        // Five villagers and one player make six sacrifices; the zombie kill adds nothing.
        play(game, "kill villager 5", "kill zombie", "kill player");
        assertTrue(game.player.messages.contains("§4[Demonic Book] §cYou have ascended to: §6Corrupted Human!"));
        assertStage(DemonicStage.CORRUPTED_HUMAN, 6, 24.0F);
        assertEquals(5, Main.demonic(game.player).getVillagerKills());
        assertEquals(1, Main.demonic(game.player).getPlayerKills());

        // 29 more gives 35, which is LOWER_DEMON with a maximum of 40 health.
        play(game, "kill villager 29");
        assertStage(DemonicStage.LOWER_DEMON, 35, 40.0F);
    }

    @Test
    void eachTickGivesTheStageEffects() {
        play(game, "tick");
        assertTrue(game.player.effects.isEmpty());
        // At HUMAN a tick adds no effect and leaves saturation at 5.
        assertEquals(5.0F, game.player.m_36324_().getSaturationLevel());

        // 35 sacrifices reach LOWER_DEMON, after which the ticks fill food and saturation to 20
        // and keep one regeneration grant running.
        play(game, "kill villager 35", "tick 2");
        assertEquals("0/599", effect(MobEffects.f_19605_), "regeneration is not renewed while it lasts");
        assertEquals(20, game.player.m_36324_().getFoodLevel());
        assertEquals(20.0F, game.player.m_36324_().getSaturationLevel());
        assertEquals("none", effect(MobEffects.f_19607_));

        // 615 more gives 650, which opens every page, and six more effects appear, two of them at
        // amplifier 2.
        play(game, "kill villager 615", "tick");
        assertEquals("0/598", effect(MobEffects.f_19605_));
        assertEquals("0/200", effect(MobEffects.f_19607_));
        assertEquals("0/300", effect(MobEffects.f_19611_));
        assertEquals("0/200", effect(MobEffects.f_19608_));
        assertEquals("2/200", effect(MobEffects.f_19600_));
        assertEquals("0/200", effect(MobEffects.f_19606_));
        assertEquals("2/200", effect(MobEffects.f_19617_));

        // 598 more ticks run out the old grant, and the next one uses amplifier 1 for 200 ticks.
        play(game, "tick 598");
        assertEquals("1/200", effect(MobEffects.f_19605_), "once ended, regeneration comes back at the stage's level");
    }

    @Test
    void relogRestoresTheSavedProgress() {
        play(game, "kill villager 5", "relog");
        assertStage(DemonicStage.CORRUPTED_HUMAN, 5, 24.0F);

        // Health is set below the maximum before relogging, so the check shows the login restores
        // max health to 24 but does not heal.
        game.player.m_21153_(10.0F);
        play(game, "relog");
        assertEquals(10.0F, game.player.getHealth(), "a relog heals nothing");
        assertEquals(24.0F, game.player.m_21233_());
    }

    @Test
    void respawnAndReturnFromTheEndKeepTheProgress() {
        play(game, "kill villager 15");
        ServerPlayer before = game.player;
        // Dying replaces the ServerPlayer object, so the 15 sacrifices and the DEMONIC_GRUNT stage
        // must carry over to the new one.
        play(game, "die");
        assertNotSame(before, game.player);
        assertStage(DemonicStage.DEMONIC_GRUNT, 15, 30.0F);

        // travel also makes a new player, in a new level and without a death.
        play(game, "travel");
        assertStage(DemonicStage.DEMONIC_GRUNT, 15, 30.0F);
    }

    @Test
    void theBookShowsTheStageAndTheNextPage() {
        String screen = play(game, "kill villager 20", "use");
        assertTrue(screen.contains("[screen] texture dralevia:textures/gui/demonic_book.png at 112,45"), screen);
        assertTrue(screen.contains("[screen] 132,63 #FF0000 Stage: Demonic Grunt"), screen);
        assertTrue(screen.contains("Regeneration (Slow)"), screen);
        // Page numbers on screen are one-based: at 20 sacrifices the grunt's index is 2, so the
        // next index, 3, shows as page 4 and needs 35.
        assertTrue(screen.contains("#FFFF00 Next Page: 4 (20/35)"), screen);

        assertTrue(play(game, "kill villager 630", "use").contains("#00FF00 All Pages Unlocked!"));
    }

    private static int smoke(String printed) {
        // If the output holds no smoke entry, replaceAll leaves it unchanged and parseInt throws.
        return Integer.parseInt(printed.replaceAll("(?s).*particles: \\{smoke=(\\d+)}.*", "$1"));
    }

    @Test
    void theAuraSmokesMoreAtHigherStages() {
        assertEquals("particles: none", play(game, "look").trim());
        // 15 sacrifices reach DEMONIC_GRUNT, and 55 more give 70 for the second sample.
        int gruntSmoke = smoke(play(game, "kill villager 15", "look"));
        int trueDemonSmoke = smoke(play(game, "kill villager 55", "look"));
        assertTrue(gruntSmoke > 0 && trueDemonSmoke > gruntSmoke, gruntSmoke + " then " + trueDemonSmoke);
    }
}
