/*
 * Keeps every sticker pack in one static list for the whole process, so screens pass on only a
 * pack's identifier and look the pack up here again.
 */
package com.valsavan.text_wastickerApp;

import com.valsavan.text_wastickerApp.WhatsAppBasedCode.StickerPack;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's sticker packs; screens look a pack up by the identifier they pass on.
 */
public class StickerBook {

    /**
     * Shared by every caller and never cleared; packs stay in the order they were added, which
     * list positions on other screens rely on.
     */
    private static final List<StickerPack> stickerPacks = new ArrayList<>();

    public static void addStickerPack(StickerPack stickerPack) {
        stickerPacks.add(stickerPack);
    }

    public static List<StickerPack> getAllStickerPacks() {
        // Returns the live list rather than a copy, so callers see packs added later.
        return stickerPacks;
    }

    /**
     * Returns the pack with this identifier, or null for an unknown or null one.
     */
    public static StickerPack getStickerPackById(String identifier) {
        for (StickerPack stickerPack : stickerPacks) {
            if (stickerPack.identifier.equals(identifier)) {
                return stickerPack;
            }
        }
        return null;
    }
}
