package app.data.entity;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Table adapter for the `UnlockRing` table.
 */
public final class UnlockRingDao extends ModelAdapter<UnlockRing> {
   public static final IProperty[] allColumns;
   public static final Property<Integer> idColumn;
   public static final Property<Long> ringIdColumn;

   public UnlockRingDao(DatabaseDefinition database) {
      super(database);
   }

   @Override
   public final ModelSaver<UnlockRing> createSingleModelSaver() {
      return new AutoIncrementModelSaver<>();
   }

   // Reads a row into the entity.
   @Override
   public final void loadFromCursor(FlowCursor cursor, UnlockRing model) {
      // The id is read as an int to match UnlockRing.id.
      model.setId(cursor.getIntOrDefault("id"));
      model.setRingId(cursor.getLongOrDefault("ringId"));
   }

   @Override
   public final UnlockRing newInstance() {
      return new UnlockRing();
   }

   // True when the entity has an id and a row with that id exists.
   @Override
   public final boolean exists(UnlockRing model, DatabaseWrapper wrapper) {
      // An id of 0 or less counts as never saved, so the query is skipped and the result is false.
      return model.getId() > 0 && SQLite.selectCountOf().from(UnlockRing.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   // Binds the id for the delete statement.
   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, UnlockRing model) {
      statement.bindLong(1, model.getId());
   }

   // Binds all columns except the id, starting after the given index.
   @Override
   public final void bindToInsertValues(DatabaseStatement statement, UnlockRing model, int startIndex) {
      // With startIndex 0, ringId binds to position 1 for getInsertStatementQuery. With startIndex
      // 1, it binds to position 2 after the id for getCompiledStatementQuery.
      statement.bindLong(startIndex + 1, model.getRingId());
   }

   @Override
   public final Number getAutoIncrementingId(UnlockRing model) {
      return model.getId();
   }

   // Binds the update statement, with the id again for the WHERE clause.
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, UnlockRing model) {
      // getUpdateStatementQuery has three placeholders: id, then ringId, then id again for the
      // WHERE clause.
      statement.bindLong(1, model.getId());
      statement.bindLong(2, model.getRingId());
      statement.bindLong(3, model.getId());
   }

   @Override
   public final void updateAutoIncrement(UnlockRing model, Number id) {
      // intValue() keeps only the low 32 bits, matching the int id field.
      model.setId(id.intValue());
   }

   // Condition matching the entity's primary key.
   @Override
   public final OperatorGroup getPrimaryConditionClause(UnlockRing model) {
      OperatorGroup condition = OperatorGroup.clause();
      condition.and(idColumn.eq(model.getId()));
      return condition;
   }

   @Override
   public final Class<UnlockRing> getModelClass() {
      return UnlockRing.class;
   }

   // Binds the insert statement that includes the id.
   @Override
   public final void bindToStatement(DatabaseStatement statement, UnlockRing model) {
      statement.bindLong(1, model.getId());
      this.bindToInsertValues(statement, model, 1);
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `UnlockRing` SET `id`=?,`ringId`=? WHERE `id`=?";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `UnlockRing`(`id`,`ringId`) VALUES (?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // Because `id` is INTEGER PRIMARY KEY AUTOINCREMENT, getInsertStatementQuery can leave it out
      // and SQLite assigns a new id that is never reused.
      return "CREATE TABLE IF NOT EXISTS `UnlockRing`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ringId` INTEGER)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `UnlockRing` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      return "INSERT INTO `UnlockRing`(`ringId`) VALUES (?)";
   }

   @Override
   public final String getTableName() {
      return "`UnlockRing`";
   }

   static {
      // These names must match the SQL column names, since idColumn builds the condition used in
      // getPrimaryConditionClause and exists.
      idColumn = new Property<>(UnlockRing.class, "id");
      ringIdColumn = new Property<>(UnlockRing.class, "ringId");
      allColumns = new IProperty[]{idColumn, ringIdColumn};
   }
}
