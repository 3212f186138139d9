// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header = "";
	private boolean copyDefaults, copyHeader = true;

	public FileConfiguration options() { return this; }
	public void header(String header) { this.header = header; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
	public void copyHeader(boolean copyHeader) { this.copyHeader = copyHeader; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path) { return Objects.toString(get(path) == null ? defaults.get(path) : get(path), null); }

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		map.put(keys[keys.length - 1], value);
	}

	// The '# ' lines at the top are the header.
	public void load(File file) {
		// A missing file leaves the configuration empty here, whereas Bukkit's load throws
		// FileNotFoundException.
		if (!file.exists()) return;
		String text;
		try { text = Files.readString(file.toPath()); } catch (IOException e) { throw new UncheckedIOException(e); }
		header = text.lines().takeWhile(line -> line.startsWith("# ")).map(line -> line.substring(2)).collect(Collectors.joining("\n"));
		Map<String, Object> map = new Yaml().load(text);
		if (map != null) root = map;
	}

	public void save(File file) {
		if (copyDefaults) defaults.forEach((path, value) -> { if (get(path) == null) set(path, value); });
		StringBuilder text = new StringBuilder();
		if (copyHeader && !header.isEmpty()) header.lines().forEach(line -> text.append("# ").append(line).append('\n'));
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		// Write failures surface as UncheckedIOException, where Bukkit's save throws the checked
		// IOException.
		try { Files.writeString(file.toPath(), text.append(new Yaml(options).dump(root))); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
