package app.data.entity;

import c1.x7.z1.z1.c1.x4.c1_2;
import c1.x7.z1.z1.c1.x4.x2_2;
import c1.x7.z1.z1.c1.x4.x3_2;
import c1.x7.z1.z1.c1.z6_2;
import c1.x7.z1.z1.z6.z4.c2.z2;
import c1.x7.z1.z1.z6.z4.x4_2;
import c1.x7.z1.z1.z6.z4.x6;

/**
 * Table adapter for the `DownloadUser` table.
 */
public final class DownloadUserDao extends z6_2<CollectItem> {
   /**
    * Rows of `DownloadUser` map to CollectItem objects. The entries follow the same column order
    * as the INSERT statements below.
    */
   public static final c1.x7.z1.z1.z6.z4.c2.z1[] allColumns;
   public static final z2<Long> dataIdColumn;
   public static final z2<Long> idColumn;
   public static final z2<String> nameColumn;
   public static final z2<String> coverUrlColumn;
   public static final z2<String> audioUrlColumn;
   public static final z2<String> videoUrlColumn;

   public DownloadUserDao(c1.x7.z1.z1.z2.z2 database) {
      super(database);
   }

   @Override
   public final c1.x7.z1.z1.z6.c1.z2<CollectItem> c4() {
      return new c1.x7.z1.z1.z6.c1.z1<>();
   }

   // Reads a row into the entity.
   @Override
   public final void x6(x3_2 cursor, CollectItem model) {
      model.setId(cursor.z6("id"));
      model.setDataId(cursor.z6("dataId"));
      model.setName(cursor.x2("name"));
      model.setVideoUrl(cursor.x2("videoUrl"));
      // The column is spelled `CoverUrl` with a capital C here, in every SQL statement and in the
      // column list. A rename has to change all of them together.
      model.setCoverUrl(cursor.x2("CoverUrl"));
      model.setAudioUrl(cursor.x2("audioUrl"));
   }

   @Override
   public final CollectItem x9() {
      return new CollectItem();
   }

   // True when the entity has an id and a row with that id exists.
   @Override
   public final boolean z6(CollectItem model, x2_2 wrapper) {
      // An id of 0 or less counts as never saved, so the query is skipped and the result is false.
      return model.getId() > 0L && x6.z2().z3(CollectItem.class).x5(this.x4(model)).z5(wrapper);
   }

   // Binds the id for the delete statement.
   @Override
   public final void z1(c1_2 statement, CollectItem model) {
      statement.bindLong(1, model.getId());
   }

   // Binds all columns except the id, starting after the given index.
   @Override
   public final void z4(c1_2 statement, CollectItem model, int startIndex) {
      // Positions follow the column order of v1 and v8. With startIndex 0 the five values take
      // positions 1 to 5 for v8. With startIndex 1 they take positions 2 to 6, after the id.
      statement.bindLong(startIndex + 1, model.getDataId());
      statement.z1(startIndex + 2, model.getName());
      statement.z1(startIndex + 3, model.getVideoUrl());
      statement.z1(startIndex + 4, model.getCoverUrl());
      statement.z1(startIndex + 5, model.getAudioUrl());
   }

   @Override
   public final Number c8(CollectItem model) {
      return model.getId();
   }

   // Binds the update statement, with the id again for the WHERE clause.
   @Override
   public final void z2(c1_2 statement, CollectItem model) {
      // edc3 has seven placeholders: positions 1 to 6 follow the SET order, and 7 is the WHERE id.
      statement.bindLong(1, model.getId());
      statement.bindLong(2, model.getDataId());
      statement.z1(3, model.getName());
      statement.z1(4, model.getVideoUrl());
      statement.z1(5, model.getCoverUrl());
      statement.z1(6, model.getAudioUrl());
      statement.bindLong(7, model.getId());
   }

   @Override
   public final void ujm9(CollectItem model, Number id) {
      model.setId(id.longValue());
   }

   // Condition matching the entity's primary key.
   @Override
   public final x4_2 x4(CollectItem model) {
      x4_2 condition = x4_2.c2();
      condition.x8(idColumn.z3(model.getId()));
      return condition;
   }

   @Override
   public final Class<CollectItem> x2() {
      return CollectItem.class;
   }

   // Binds the insert statement that includes the id.
   @Override
   public final void c3(c1_2 statement, CollectItem model) {
      statement.bindLong(1, model.getId());
      this.z4(statement, model, 1);
   }

   @Override
   public final String edc3() {
      return "UPDATE `DownloadUser` SET `id`=?,`dataId`=?,`name`=?,`videoUrl`=?,`CoverUrl`=?,`audioUrl`=? WHERE `id`=?";
   }

   @Override
   public final String v1() {
      return "INSERT INTO `DownloadUser`(`id`,`dataId`,`name`,`videoUrl`,`CoverUrl`,`audioUrl`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String v2() {
      // Because `id` is INTEGER PRIMARY KEY AUTOINCREMENT, v8 can leave it out and SQLite assigns
      // a new id that is never reused.
      return "CREATE TABLE IF NOT EXISTS `DownloadUser`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dataId` INTEGER, `name` TEXT, `videoUrl` TEXT, `CoverUrl` TEXT, `audioUrl` TEXT)";
   }

   @Override
   public final String v5() {
      return "DELETE FROM `DownloadUser` WHERE `id`=?";
   }

   @Override
   public final String v8() {
      return "INSERT INTO `DownloadUser`(`dataId`,`name`,`videoUrl`,`CoverUrl`,`audioUrl`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final String z3() {
      return "`DownloadUser`";
   }

   static {
      // The names given here are the same strings used in the SQL above. idColumn builds the
      // primary-key condition in x4.
      z2 column = new z2(CollectItem.class, "id");
      idColumn = column;
      column = new z2(CollectItem.class, "dataId");
      dataIdColumn = column;
      column = new z2(CollectItem.class, "name");
      nameColumn = column;
      column = new z2(CollectItem.class, "videoUrl");
      videoUrlColumn = column;
      column = new z2(CollectItem.class, "CoverUrl");
      coverUrlColumn = column;
      column = new z2(CollectItem.class, "audioUrl");
      audioUrlColumn = column;
      allColumns = new c1.x7.z1.z1.z6.z4.c2.z1[]{idColumn, dataIdColumn, nameColumn, videoUrlColumn, coverUrlColumn, audioUrlColumn};
   }
}
