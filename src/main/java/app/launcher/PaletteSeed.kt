package app.launcher

/** WallpaperPalette.pickPaletteColor's seed: the wallpaper's seed colors PaletteTask builds. */
typealias PaletteSeed = WallpaperColorsData
