package app.data.entity;

import c1.x7.z1.z1.c1.x4.c1_2;
import c1.x7.z1.z1.c1.x4.x2_2;
import c1.x7.z1.z1.c1.x4.x3_2;
import c1.x7.z1.z1.c1.z6_2;
import c1.x7.z1.z1.z6.z4.c2.z2;
import c1.x7.z1.z1.z6.z4.x4_2;
import c1.x7.z1.z1.z6.z4.x6;

/**
 * Table adapter for the `UnlockRing` table.
 */
public final class UnlockRingDao extends z6_2<UnlockRing> {
   public static final c1.x7.z1.z1.z6.z4.c2.z1[] allColumns;
   public static final z2<Integer> idColumn;
   public static final z2<Long> ringIdColumn;

   public UnlockRingDao(c1.x7.z1.z1.z2.z2 database) {
      super(database);
   }

   @Override
   public final c1.x7.z1.z1.z6.c1.z2<UnlockRing> c4() {
      return new c1.x7.z1.z1.z6.c1.z1<>();
   }

   // Reads a row into the entity.
   @Override
   public final void x6(x3_2 cursor, UnlockRing model) {
      // The id is read as an int to match UnlockRing.id.
      model.setId(cursor.z4("id"));
      model.setRingId(cursor.z6("ringId"));
   }

   @Override
   public final UnlockRing x9() {
      return new UnlockRing();
   }

   // True when the entity has an id and a row with that id exists.
   @Override
   public final boolean z6(UnlockRing model, x2_2 wrapper) {
      // An id of 0 or less counts as never saved, so the query is skipped and the result is false.
      return model.getId() > 0 && x6.z2().z3(UnlockRing.class).x5(this.x4(model)).z5(wrapper);
   }

   // Binds the id for the delete statement.
   @Override
   public final void z1(c1_2 statement, UnlockRing model) {
      statement.bindLong(1, model.getId());
   }

   // Binds all columns except the id, starting after the given index.
   @Override
   public final void z4(c1_2 statement, UnlockRing model, int startIndex) {
      // With startIndex 0, ringId binds to position 1 for v8. With startIndex 1, it binds to
      // position 2 after the id for v1.
      statement.bindLong(startIndex + 1, model.getRingId());
   }

   @Override
   public final Number c8(UnlockRing model) {
      return model.getId();
   }

   // Binds the update statement, with the id again for the WHERE clause.
   @Override
   public final void z2(c1_2 statement, UnlockRing model) {
      // edc3 has three placeholders: id, then ringId, then id again for the WHERE clause.
      statement.bindLong(1, model.getId());
      statement.bindLong(2, model.getRingId());
      statement.bindLong(3, model.getId());
   }

   @Override
   public final void ujm9(UnlockRing model, Number id) {
      // intValue() keeps only the low 32 bits, matching the int id field.
      model.setId(id.intValue());
   }

   // Condition matching the entity's primary key.
   @Override
   public final x4_2 x4(UnlockRing model) {
      x4_2 condition = x4_2.c2();
      condition.x8(idColumn.z3(model.getId()));
      return condition;
   }

   @Override
   public final Class<UnlockRing> x2() {
      return UnlockRing.class;
   }

   // Binds the insert statement that includes the id.
   @Override
   public final void c3(c1_2 statement, UnlockRing model) {
      statement.bindLong(1, model.getId());
      this.z4(statement, model, 1);
   }

   @Override
   public final String edc3() {
      return "UPDATE `UnlockRing` SET `id`=?,`ringId`=? WHERE `id`=?";
   }

   @Override
   public final String v1() {
      return "INSERT INTO `UnlockRing`(`id`,`ringId`) VALUES (?,?)";
   }

   @Override
   public final String v2() {
      // Because `id` is INTEGER PRIMARY KEY AUTOINCREMENT, v8 can leave it out and SQLite assigns
      // a new id that is never reused.
      return "CREATE TABLE IF NOT EXISTS `UnlockRing`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ringId` INTEGER)";
   }

   @Override
   public final String v5() {
      return "DELETE FROM `UnlockRing` WHERE `id`=?";
   }

   @Override
   public final String v8() {
      return "INSERT INTO `UnlockRing`(`ringId`) VALUES (?)";
   }

   @Override
   public final String z3() {
      return "`UnlockRing`";
   }

   static {
      // These names must match the SQL column names, since idColumn builds the condition used in
      // x4 and z6.
      z2 column = new z2(UnlockRing.class, "id");
      idColumn = column;
      column = new z2(UnlockRing.class, "ringId");
      ringIdColumn = column;
      allColumns = new c1.x7.z1.z1.z6.z4.c2.z1[]{idColumn, ringIdColumn};
   }
}
