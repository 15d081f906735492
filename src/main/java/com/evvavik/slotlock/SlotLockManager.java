/*
 * Holds the locked slot numbers in one process-wide instance and mirrors them to slotlock.json in
 * the loader's config directory. Each toggle rewrites the whole file as a sorted JSON array such
 * as [2,9]. load replaces the in-memory set with the file's contents.
 */
package com.evvavik.slotlock;

import com.google.gson.Gson;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SlotLockManager {
    private static final SlotLockManager INSTANCE = new SlotLockManager();

    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("slotlock.json");
    private final Set<Integer> locked = new TreeSet<>();

    public static SlotLockManager getInstance() {
        return INSTANCE;
    }

    public boolean isLocked(int slot) {
        return locked.contains(slot);
    }

    public void toggle(int slot) {
        // remove reports whether the slot was there, so one call flips it either way.
        if (!locked.remove(slot)) locked.add(slot);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Gson().toJson(locked));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void load() {
        locked.clear();
        try {
            // With no file the set stays empty, because it was cleared first.
            if (Files.exists(file)) locked.addAll(List.of(new Gson().fromJson(Files.readString(file), Integer[].class)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
