/*
 * Extension that has this IconLoader load an icon using only the spec's package name.
 */
package app.launcher

import launcher.IconLoader
import android.content.Context

suspend fun IconLoader.loadIconForSpec(ctx: Context, spec: AppInfo) =
    IconLoader.loadIconAsync(this, ctx, spec.packageName)
