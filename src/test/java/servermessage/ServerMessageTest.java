/*
 * Drives the plugin end to end through the Server stub. Before each test, a fresh server over a
 * JUnit temporary folder loads the plugin that plugin.yml on the test class path names, which
 * enables it and writes config.yml. Tests then feed console lines to run and compare the printed
 * text, or read and edit the config file between commands.
 */
package servermessage;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.bukkit.Server;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ServerMessageTest {

	@TempDir
	Path folder;
	Path config;
	Server server;

	@BeforeEach
	void enable() throws Exception {
		// The plugin's data folder takes its name from plugin.yml, as the stub's load builds it.
		config = folder.resolve("ServerMessage/config.yml");
		server = new Server(folder.toFile());
		server.load(getClass().getClassLoader());
	}

	void check(String line, String printed) throws Exception {
		// The stub ends every sent message with a newline, so a one-line reply is compared with
		// one added.
		assertEquals(printed + "\n", server.run(line));
	}

	@Test
	void enableWritesDefaultsAndKeepsEdits() throws Exception {
		String text = Files.readString(config);
		assertTrue(text.contains("NoPermissions: '&cDu hast Keine Rechte.'"));
		Files.writeString(config, text.replace("Ein Minecraft Server", "Eigene"));
		// A second server on the same folder enables the plugin again; the edited Motd survives,
		// so writing defaults leaves existing values alone.
		assertTrue(new Server(folder.toFile()).load(getClass().getClassLoader()).contains("EditServerMessage 1.0 - Enabled"));
		assertTrue(Files.readString(config).contains("Motd: Eigene"));
	}

	@Test
	void disable() {
		assertTrue(server.stop().contains("EditServerMessage 1.0 - Disabled"));
	}

	@Test
	void help() throws Exception {
		assertTrue(server.run("servermessage").contains("§7showmotd"));
	}

	@Test
	void reloadReadsHandEdits() throws Exception {
		Files.writeString(config, "Configuration:\n  messages:\n    Motd: '&bNeu'\n");
		check("servermessage reload", "[§3EditServerMessage§f] §6Config neu geladen");
		check("ping", "§bNeu");
	}

	@Test
	void showmotd() throws Exception {
		check("servermessage showmotd", "§f[§6MOTD§f] - Ein Minecraft Server");
	}

	@Test
	void motdReachesTheNextPing() throws Exception {
		check("servermessage motd &aHallo\\nWelt", "§6Die MOTD wurde geändert in: §f§aHallo\\nWelt");
		// The reply above echoes the backslash-n as typed, while the ping shows a real line break
		// made by the listener.
		check("ping", "§aHallo\nWelt");
		assertTrue(Files.readString(config).startsWith("# ####"));
		check("servermessage motd", "§cBitte gebe eine MOTD ein");
	}

	@Test
	void whitelistReachesTheNextRefusal() throws Exception {
		server.run("servermessage whitelist &cNur\\nVIP");
		check("login Max KICK_WHITELIST", "§cNur\nVIP ");
		check("servermessage whitelist", "§cBitte gebe eine Whitelist Nachricht ein");
	}

	@Test
	void playerWithoutPermission() throws Exception {
		// The stub player is denied every permission, so each subcommand must refuse.
		for (String command : new String[] { "reload", "showmotd", "motd Neu", "whitelist Neu" })
			check("as Max servermessage " + command, "§cDu hast Keine Rechte.");
	}

	@Test
	void loginRefusals() throws Exception {
		check("login Max KICK_FULL", "§eDer Server ist voll!");
		check("login Max KICK_BANNED", "§cDu bist gebannt!");
		check("login Max KICK_OTHER", "§eDu kannst dich nicht Einloggen §f(§3Unbekanter Fehler§f).");
		check("login Max ALLOWED", "Login ALLOWED");
	}

	@Test
	void joinQuitKickAndBan() throws Exception {
		check("join Max", "§3Max §2hat das Spiel betreten.");
		check("quit Max", "§3Max §chat das Spiel verlassen.");
		check("kick Max", "§cDu wurdest vom Server gekickt!");
		check("ban Max", "§cDu wurdest gebannt!");
	}
}
