/*
 * Client screen that shows the local player's demonic progression as text drawn over a 256 by 180
 * book texture centred in the window. Each frame, m_88315_ draws the background and looks up the
 * capability on the client's own player. If it is present, renderBookContent writes the stage, its
 * stat values, the abilities it grants, the kill counters and the sacrifice target for the next
 * locked page. Each line moves a running y position down. Nothing is cached between frames, so the
 * text follows whatever the client-side capability holds at draw time.
 */
package com.dralevia.client;

import com.dralevia.DraleViaMod;
import com.dralevia.capability.DemonicCapabilityProvider;
import com.dralevia.capability.IDemonicCapability;
import com.dralevia.progression.DemonicStage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DraleViaScreen extends Screen {
    private static final ResourceLocation BOOK_TEXTURE = new ResourceLocation(DraleViaMod.MODID, "textures/gui/demonic_book.png");
    private static final ResourceLocation PAGE_TEXTURE = new ResourceLocation(DraleViaMod.MODID, "textures/gui/book_page.png");

    private final Player player;
    private final ItemStack bookStack;
    private int currentPage = 0;

    private static DraleViaScreen instance;

    public DraleViaScreen(Player player, ItemStack bookStack) {
        super(Component.m_237113_("Demonic Book"));
        this.player = player;
        this.bookStack = bookStack;
    }

    public static void open(Player player, ItemStack bookStack) {
        // The screen is built for the client's local player, and if there is none, nothing opens.
        Player clientPlayer = Minecraft.m_91087_().f_91074_;
        if (clientPlayer != null) {
            Minecraft.m_91087_().m_91152_(new DraleViaScreen(clientPlayer, bookStack));
        }
    }

    public static void register() {
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);

        // Centres the 256 by 180 book within f_96543_ and f_96544_. With 400 and 300, guiLeft is
        // (400 - 256) / 2 = 72 and guiTop is (300 - 180) / 2 = 60.
        int guiLeft = (this.f_96543_ - 256) / 2;
        int guiTop = (this.f_96544_ - 180) / 2;

        // Draw book background
        guiGraphics.m_280163_(BOOK_TEXTURE, guiLeft, guiTop, 0.0F, 0.0F, 256, 180, 256, 180);

        // Get player's demonic capability
        Player clientPlayer = Minecraft.m_91087_().f_91074_;
        if (clientPlayer != null) {
            // Without the capability, only the background is drawn.
            clientPlayer.getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent(cap -> {
                renderBookContent(guiGraphics, guiLeft, guiTop, cap);
            });
        }

        // The super call comes last, so anything it draws lands on top of the book and its text.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    private void renderBookContent(GuiGraphics guiGraphics, int guiLeft, int guiTop, IDemonicCapability cap) {
        DemonicStage stage = cap.getStage();

        // Layout is a running y position: each text line adds 11, and section breaks add 4 more.
        // The title therefore sits at guiTop + 18 and the first stat at guiTop + 33.
        int yOffset = guiTop + 18;
        int lineHeight = 11;
        int leftMargin = 20;

        // Title
        guiGraphics.m_280056_(this.f_96547_, "Stage: " + stage.getDisplayName(),
            guiLeft + leftMargin, yOffset, 0xFF0000, false);
        yOffset += lineHeight + 4;

        // Stats
        guiGraphics.m_280056_(this.f_96547_, "Max Health: " + String.format("%.1f", stage.getMaxHealth()),
            guiLeft + leftMargin, yOffset, 0xFFFFFF, false);
        yOffset += lineHeight;

        guiGraphics.m_280056_(this.f_96547_, "Attack Damage: +" + String.format("%.1f", stage.getAttackDamage()),
            guiLeft + leftMargin, yOffset, 0xFFFFFF, false);
        yOffset += lineHeight;

        guiGraphics.m_280056_(this.f_96547_, "Attack Speed: +" + String.format("%.1f", stage.getAttackSpeed()),
            guiLeft + leftMargin, yOffset, 0xFFFFFF, false);
        yOffset += lineHeight;

        guiGraphics.m_280056_(this.f_96547_, "Movement Speed: +" + String.format("%.1f", stage.getMovementSpeed()),
            guiLeft + leftMargin, yOffset, 0xFFFFFF, false);
        yOffset += lineHeight + 4;

        // Abilities
        boolean hasAbilities = false;
        if (stage.hasRegeneration()) {
            String regenText = "Regeneration";
            // Stages ordered before DEMON_SOLDIER get the (Slow) label, while that stage and later
            // ones show plain Regeneration.
            if (stage.ordinal() < DemonicStage.DEMON_SOLDIER.ordinal()) {
                regenText += " (Slow)";
            }
            guiGraphics.m_280056_(this.f_96547_, regenText,
                guiLeft + leftMargin, yOffset, 0xFF5555, false);
            yOffset += lineHeight;
            hasAbilities = true;
        }
        if (stage.hasSaturation()) {
            guiGraphics.m_280056_(this.f_96547_, "Saturation",
                guiLeft + leftMargin, yOffset, 0x55FF55, false);
            yOffset += lineHeight;
            hasAbilities = true;
        }
        if (stage.hasFireResistance()) {
            guiGraphics.m_280056_(this.f_96547_, "Fire Resistance",
                guiLeft + leftMargin, yOffset, 0xFFAA00, false);
            yOffset += lineHeight;
            hasAbilities = true;
        }
        if (stage.hasNightVision()) {
            guiGraphics.m_280056_(this.f_96547_, "Night Vision",
                guiLeft + leftMargin, yOffset, 0xFFFF55, false);
            yOffset += lineHeight;
            hasAbilities = true;
        }
        if (stage.hasWaterBreathing()) {
            guiGraphics.m_280056_(this.f_96547_, "Water Breathing",
                guiLeft + leftMargin, yOffset, 0x5555FF, false);
            yOffset += lineHeight;
            hasAbilities = true;
        }
        if (stage.hasStrength()) {
            guiGraphics.m_280056_(this.f_96547_, "Strength",
                guiLeft + leftMargin, yOffset, 0xAA0000, false);
            yOffset += lineHeight;
            hasAbilities = true;
        }
        if (stage.hasResistance()) {
            guiGraphics.m_280056_(this.f_96547_, "Resistance",
                guiLeft + leftMargin, yOffset, 0xAAAAAA, false);
            yOffset += lineHeight;
            hasAbilities = true;
        }
        if (stage.hasAbsorption()) {
            guiGraphics.m_280056_(this.f_96547_, "Absorption",
                guiLeft + leftMargin, yOffset, 0xFFD700, false);
            yOffset += lineHeight;
            hasAbilities = true;
        }

        // This 3-pixel gap is added only when at least one ability line was drawn, so for a stage
        // with none, the counters follow right after the stats.
        if (hasAbilities) {
            yOffset += 3;
        }

        // Sacrifices
        guiGraphics.m_280056_(this.f_96547_, "Total Sacrifices: " + cap.getSacrifices(),
            guiLeft + leftMargin, yOffset, 0xFF6666, false);
        yOffset += lineHeight;

        guiGraphics.m_280056_(this.f_96547_, "Villager Kills: " + cap.getVillagerKills(),
            guiLeft + leftMargin, yOffset, 0xFF6666, false);
        yOffset += lineHeight;

        guiGraphics.m_280056_(this.f_96547_, "Player Kills: " + cap.getPlayerKills(),
            guiLeft + leftMargin, yOffset, 0xFF6666, false);
        yOffset += lineHeight + 4;

        // Next page requirement
        int nextPage = getNextLockedPage(cap);
        // 10 is the value getNextLockedPage returns when no page is locked.
        if (nextPage < 10) {
            int required = cap.getRequiredSacrificesForPage(nextPage);
            int current = cap.getSacrifices();
            // The line is green once the count already meets the threshold while the page is still
            // locked, and yellow while the count is short.
            int color = current >= required ? 0x00FF00 : 0xFFFF00;
            guiGraphics.m_280056_(this.f_96547_,
                "Next Page: " + (nextPage + 1) + " (" + current + "/" + required + ")",
                guiLeft + leftMargin, yOffset, color, false);
        } else {
            guiGraphics.m_280056_(this.f_96547_, "All Pages Unlocked!",
                guiLeft + leftMargin, yOffset, 0x00FF00, false);
        }
    }

    /**
     * Returns the first locked page from 0 to 9, or 10 when all ten are unlocked. The bound of 10
     * matches the ten page flags in DemonicCapability.
     */
    private int getNextLockedPage(IDemonicCapability cap) {
        for (int i = 0; i < 10; i++) {
            if (!cap.isPageUnlocked(i)) {
                return i;
            }
        }
        return 10;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
