// Stand-in for Forge 47 (host): the loader. It finds the mod through META-INF/mods.toml, constructs its
// @Mod class, registers every @Mod.EventBusSubscriber class of the mod on the bus it names (CLIENT-only
// ones only where a client runs), fires the registry events that fill the DeferredRegisters on the mod
// bus, then posts FMLCommonSetupEvent; on a client it then registers the key mappings and bakes the
// model layers. A mod is loaded once per process.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public static final IEventBus MOD_BUS = new IEventBus();
	/** The model layers a client registered, and what each baked into. */
	public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();
	public static final Map<ModelLayerLocation, ModelPart> BAKED = new LinkedHashMap<>();
	private static Dist dist;
	private static String modId;
	private static Object modInstance;
	private static Path modRoot;

	/** Loads the mod found on the class path for the given side; later calls return at once. */
	public static synchronized void load(Dist side) {
		if (dist != null)
			return;
		dist = side;
		try {
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
			if (toml == null)
				throw new IllegalStateException("No META-INF/mods.toml on the class path");
			String text;
			try (InputStream in = toml.openStream()) {
				text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
			if (!id.find())
				throw new IllegalStateException("mods.toml names no modId");
			modId = id.group(1);
			modRoot = rootOf(toml);
			List<Class<?>> classes = scan(modRoot);
			Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
					.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
			modInstance = main.getDeclaredConstructor().newInstance();
			for (Class<?> c : classes) {
				Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (sub == null || !Arrays.asList(sub.value()).contains(side) || !(sub.modid().isEmpty() || sub.modid().equals(modId)))
					continue;
				Class.forName(c.getName(), true, c.getClassLoader());
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
			}
			RegisterEvent.fireAll(MOD_BUS);
			MOD_BUS.post(new FMLCommonSetupEvent());
			if (side == Dist.CLIENT) {
				MOD_BUS.post(new RegisterKeyMappingsEvent(Minecraft.KEY_MAPPINGS));
				MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
				LAYERS.forEach((location, layer) -> BAKED.put(location, layer.get().m_171564_()));
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading the mod failed", e);
		}
	}

	public static Dist dist() {
		return dist;
	}

	public static Object modInstance() {
		return modInstance;
	}

	/** A file of the mod's resources, such as "data/mahoraga_mod/advancements", or null. */
	public static Path resource(String path) {
		Path p = modRoot.resolve(path);
		return Files.exists(p) ? p : null;
	}

	private static Path rootOf(URL toml) throws IOException {
		try {
			if (toml.getProtocol().equals("jar")) {
				String jar = toml.toString().substring(4, toml.toString().indexOf("!/"));
				FileSystem fs;
				try {
					fs = FileSystems.newFileSystem(Path.of(new java.net.URI(jar)), (ClassLoader) null);
				} catch (java.nio.file.FileSystemAlreadyExistsException e) {
					fs = FileSystems.getFileSystem(new java.net.URI("jar:" + jar));
				}
				return fs.getPath("/");
			}
			return Path.of(toml.toURI()).getParent().getParent();
		} catch (java.net.URISyntaxException e) {
			throw new IOException(e);
		}
	}

	private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
		List<String> names = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
				String rel = root.relativize(p).toString().replace('\\', '/');
				names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
			});
		}
		Collections.sort(names);
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
		return classes;
	}
}
