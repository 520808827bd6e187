/*
 * Base for Room statement writers. Subclasses bind an entity's fields in writeTo. Each public
 * method acquires a statement, binds it, executes it and releases it in a finally block, so the
 * statement is released even when binding or execution throws.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collection;
import java.util.Iterator;

public abstract class RoomAdapter extends RoomSqlQuery {
   public RoomAdapter(AppDatabase database, int kind) {
      super(database);
   }

   public abstract void writeTo(SupportSQLiteStatement stmt, Object entity);

   public final void writeOne(Object entity) {
      SupportSQLiteStatement statement = this.acquire();

      try {
         this.writeTo(statement, entity);
         statement.executeInsert();
      } finally {
         this.release(statement);
      }
   }

   public final long writeAndCount(Object entity) {
      SupportSQLiteStatement statement = this.acquire();

      long res;
      try {
         this.writeTo(statement, entity);
         // The result is executeInsert's return value, which is the inserted row's id.
         res = statement.executeInsert();
      } finally {
         this.release(statement);
      }

      return res;
   }

   public final void writeAndFlush(Object entity) {
      SupportSQLiteStatement statement = this.acquire();

      try {
         this.writeTo(statement, entity);
         // execute() runs the statement without reporting a row id.
         statement.execute();
      } finally {
         this.release(statement);
      }
   }

   public final void writeAll(Collection entities) {
      SupportSQLiteStatement statement = this.acquire();

      try {
         // A single statement is rebound and run for each element. If a later element throws, the
         // rows already inserted are not undone here.
         Iterator iter = entities.iterator();

         while (iter.hasNext()) {
            this.writeTo(statement, iter.next());
            statement.executeInsert();
         }
      } finally {
         this.release(statement);
      }
   }
}
