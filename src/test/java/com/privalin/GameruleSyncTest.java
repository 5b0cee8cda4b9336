/*
 * Runs the plugin on a StandInServer with two worlds. A config naming only keepInventory must come
 * back from startup as a full file that holds the world values. After the config is rewritten,
 * console lines for reload, help and tab completion must print the expected answers to the
 * captured standard output.
 */
package com.privalin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.Scanner;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;

class GameruleSyncTest {
    @Test
    void worldsFollowTheConfigAndCommandsAnswerByPermission() throws Exception {
        Path config = Files.createDirectories(Paths.get("plugins/GameruleSync")).resolve("config.yml");
        Files.write(config, "gamerules: {keepInventory: true}".getBytes());
        StandInServer server = new StandInServer("world", "nether");
        assertTrue(new String(Files.readAllBytes(config)).matches("(?s)prefix.*keepInventory: true\n.*randomTickSpeed: 3\n"));
        Files.write(config, ("prefix: P\nreload-info-message: <count>\npermission-denied-message: '&cNo'\nhelp-message: ['&aA', B]\n"
                + "gamerules: {keepInventory: 'TRUE', randomTickSpeed: 5, typo: 1}").getBytes());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // A leading ? asks for completions and a / marks a player, who lacks permission, so that
        // player's help is denied and completion gives null.
        server.console(new Scanner("gamerulesync reload\ngamerulesync help\n/gamerulesync help\n?gamerulesync \n?/gamerulesync "));
        // Only randomTickSpeed changes, in both worlds.
        assertEquals("P 2\n\u00a7aA\nB\nP \u00a7cNo\n[help, reload]\nnull\n", out.toString("UTF-8"));
    }
}
