/*
 * Groups a coroutine scope, a database and four other collaborators into one holder. Its public
 * final fields are set once in the constructor, with no null checks.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

public final class ShortcutDependencies {
   public final CoroutineScope executor;
   public final AppMapHolder converter;
   public final Database database;
   public final IconStore cache;
   public final SortKey options;
   public final ThemeSettings2 scheduler;

   public ShortcutDependencies(CoroutineScope executor, AppMapHolder converter, Database database, IconStore cache, SortKey options, ThemeSettings2 scheduler) {
      this.executor = executor;
      this.converter = converter;
      this.database = database;
      this.cache = cache;
      this.options = options;
      this.scheduler = scheduler;
   }
}
