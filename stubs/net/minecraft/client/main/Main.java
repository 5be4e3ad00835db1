// Stand-in for Minecraft + Forge (the host, not rebuilt): the game's start. It loads the mod as
// Forge does, as a client with its integrated server, prints what was loaded, then lets the local
// player join and plays one typed action a line, until the input ends.
package net.minecraft.client.main;

import com.dralevia.DraleViaMod;
import com.dralevia.capability.DemonicCapabilityProvider;
import com.dralevia.capability.IDemonicCapability;
import com.dralevia.client.DemonicAuraRenderer;
import com.dralevia.events.DemonicEvents;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    private static final String COMMANDS = "kill (villager|player|zombie)( \\d{1,6})?|die|travel|tick( \\d{1,6})?|use|relog|status|look";
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private static boolean loaded;

    private final Level clientLevel = new Level(true);
    public ServerPlayer player;
    public LocalPlayer client;

    /**
     * Unlike Minecraft's entry point, which parses launch options and starts the client, this
     * reads commands from standard input, one per line, until the input ends.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.run(line);
        }
    }

    /** Loads the mod, once per JVM as in the game. */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new DraleViaMod();
        for (Class<?> subscriber : List.of(DemonicEvents.class, DemonicAuraRenderer.class)) {
            Mod.EventBusSubscriber target = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(target.value()).contains(Dist.CLIENT)) {
                (target.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        // Here the registry, capability and setup events are posted in this order by hand, whereas
        // in the game Forge's loader fires them during mod loading.
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println("item " + id + ", stack size " + item.getMaxStackSize()));
        for (ResourceLocation tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = modBus.post(new BuildCreativeModeTabContentsEvent(tab));
            System.out.println("tab " + tab + ": " + ForgeRegistries.ITEMS.keySet().stream()
                .filter(id -> event.items.contains(ForgeRegistries.ITEMS.get(id)))
                .map(ResourceLocation::toString).collect(Collectors.joining(", ")));
        }
    }

    /** Loads the mod, and the local player joins a new single-player game. */
    public Main() {
        load();
        spawn(new Level(false));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** The player's entities are made anew: the client's, then the server's in the level, each holding the book. */
    private void spawn(Level level) {
        client = new LocalPlayer(clientLevel);
        Minecraft.m_91087_().f_91074_ = client;
        player = new ServerPlayer(level);
        ItemStack book = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(DraleViaMod.MODID, "demonic_book")));
        client.setItemInHand(HAND, book);
        player.setItemInHand(HAND, book);
    }

    public static IDemonicCapability demonic(Player player) {
        IDemonicCapability[] found = new IDemonicCapability[1];
        player.getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent(cap -> found[0] = cap);
        return found[0];
    }

    public void run(String line) {
        if (!line.trim().matches(COMMANDS)) {
            System.out.println("commands: kill villager|player|zombie [N], die, travel, tick [N], use, relog, status, look");
            return;
        }
        String[] words = line.trim().split(" ");
        String last = words[words.length - 1];
        int times = last.matches("\\d+") ? Integer.parseInt(last) : 1;
        Level level = player.m_9236_();
        switch (words[0]) {
            case "kill" -> {
                for (int i = 0; i < times; i++) {
                    LivingEntity victim = switch (words[1]) {
                        case "villager" -> new Villager(level);
                        case "player" -> new ServerPlayer(level);
                        default -> new LivingEntity(level);
                    };
                    // Here a kill is only a posted LivingDeathEvent naming the player as attacker;
                    // unlike in the game, the victim is never placed in the level or damaged.
                    MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(player)));
                }
            }
            case "die" -> {
                MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, new DamageSource(new LivingEntity(level))));
                respawn(level, true);
            }
            case "travel" -> respawn(new Level(false), false);
            case "tick" -> tick(times);
            case "use" -> use();
            case "relog" -> {
                // This relog reuses the same level and reloads the tag just saved, whereas the
                // game reads the player's data from the world save.
                CompoundTag saved = player.save();
                spawn(level);
                player.load(saved);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "look" -> look();
            default -> status();
        }
    }

    private void respawn(Level level, boolean wasDeath) {
        ServerPlayer original = player;
        original.invalidateCaps();
        spawn(level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original, wasDeath));
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            Screen screen = Minecraft.m_91087_().screen;
            if (screen != null && screen.m_7043_()) {
                continue;
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tickEffects();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    private void use() {
        client.m_21120_(HAND).item().m_7203_(clientLevel, client, HAND);
        player.m_21120_(HAND).item().m_7203_(player.m_9236_(), player, HAND);
        Screen screen = Minecraft.m_91087_().screen;
        if (screen != null) {
            GuiGraphics frame = new GuiGraphics();
            screen.m_88315_(frame, 0, 0, 0.0F);
            frame.textures.forEach(texture -> System.out.println("[screen] texture " + texture));
            frame.texts.forEach(text -> System.out.printf("[screen] %d,%d #%06X %s%n", text.x(), text.y(), text.color(), text.text()));
        }
    }

    /** One client frame with the local player in view, and the particles that it spawned. */
    private void look() {
        List<SimpleParticleType> particles = clientLevel.particles;
        int before = particles.size();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(client));
        Map<String, Long> spawned = particles.subList(before, particles.size()).stream()
            .collect(Collectors.groupingBy(SimpleParticleType::name, LinkedHashMap::new, Collectors.counting()));
        System.out.println("particles: " + (spawned.isEmpty() ? "none" : spawned));
    }

    private void status() {
        IDemonicCapability cap = demonic(player);
        System.out.println("stage " + cap.getStage().getDisplayName() + ", sacrifices " + cap.getSacrifices()
            + ", villager kills " + cap.getVillagerKills() + ", player kills " + cap.getPlayerKills() + ", pages "
            + IntStream.range(0, 10).filter(cap::isPageUnlocked).mapToObj(String::valueOf).collect(Collectors.joining(" ")));
        System.out.printf("max health %.1f, health %.1f, attack damage %.2f, attack speed %.2f, movement speed %.2f,"
                + " knockback resistance %.2f, armor %.2f%n", player.m_21233_(), player.getHealth(),
            value(Attributes.f_22281_), value(Attributes.f_22283_), value(Attributes.f_22279_),
            value(Attributes.f_22278_), value(Attributes.f_22284_));
        player.effects.values().forEach(effect -> System.out.println(
            "effect " + effect.effect.name() + ", amplifier " + effect.amplifier + ", " + effect.duration + " ticks"));
        System.out.println("food " + player.m_36324_().getFoodLevel() + ", saturation " + player.m_36324_().getSaturationLevel());
        IDemonicCapability copy = demonic(client);
        System.out.println("client copy: stage " + copy.getStage().getDisplayName() + ", sacrifices " + copy.getSacrifices());
    }

    private double value(Attribute attribute) {
        return player.m_21051_(attribute).getValue();
    }
}
