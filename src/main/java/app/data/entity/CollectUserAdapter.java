package app.data.entity;

import c1.x7.z1.z1.c1.x4.c1_2;
import c1.x7.z1.z1.c1.x4.x2_2;
import c1.x7.z1.z1.c1.x4.x3_2;
import c1.x7.z1.z1.c1.z6_2;
import c1.x7.z1.z1.z2.z2;
import c1.x7.z1.z1.z6.z4.x4_2;
import c1.x7.z1.z1.z6.z4.x6;

/**
 * 收藏用户
 */
public final class CollectUserAdapter extends z6_2<CollectUser> {
    public static final c1.x7.z1.z1.z6.z4.c2.z2<Long> idColumn = new c1.x7.z1.z1.z6.z4.c2.z2<Long>(CollectUser.class, "id");
    public static final c1.x7.z1.z1.z6.z4.c2.z2<Long> dataIdColumn = new c1.x7.z1.z1.z6.z4.c2.z2<Long>(CollectUser.class, "dataId");
    public static final c1.x7.z1.z1.z6.z4.c2.z2<String> nameColumn = new c1.x7.z1.z1.z6.z4.c2.z2<String>(CollectUser.class, "name");
    public static final c1.x7.z1.z1.z6.z4.c2.z2<String> audioUrlColumn = new c1.x7.z1.z1.z6.z4.c2.z2<String>(CollectUser.class, "audioUrl");
    public static final c1.x7.z1.z1.z6.z4.c2.z2<String> videoUrlColumn = new c1.x7.z1.z1.z6.z4.c2.z2<String>(CollectUser.class, "videoUrl");
    /**
     * The column is named CoverUrl with a capital C while the field is coverUrl; every SQL string
     * and read uses CoverUrl.
     */
    public static final c1.x7.z1.z1.z6.z4.c2.z2<String> coverUrlColumn = new c1.x7.z1.z1.z6.z4.c2.z2<String>(CollectUser.class, "CoverUrl");
    public static final c1.x7.z1.z1.z6.z4.c2.z2<Boolean> recommendColumn = new c1.x7.z1.z1.z6.z4.c2.z2<Boolean>(CollectUser.class, "recommend");
    public static final c1.x7.z1.z1.z6.z4.c2.z2<Integer> delayColumn = new c1.x7.z1.z1.z6.z4.c2.z2<Integer>(CollectUser.class, "delay");
    public static final c1.x7.z1.z1.z6.z4.c2.z1[] allColumns = new c1.x7.z1.z1.z6.z4.c2.z1[]{idColumn, dataIdColumn, nameColumn, audioUrlColumn, videoUrlColumn, coverUrlColumn, recommendColumn, delayColumn};

    public CollectUserAdapter(z2 database) {
        super(database);
    }

    @Override
    public final void x6(x3_2 rc, CollectUser outEntity) {
        outEntity.setId(rc.z6("id"));
        outEntity.setDataId(rc.z6("dataId"));
        outEntity.setName(rc.x2("name"));
        outEntity.setAudioUrl(rc.x2("audioUrl"));
        outEntity.setVideoUrl(rc.x2("videoUrl"));
        outEntity.setCoverUrl(rc.x2("CoverUrl"));
        // recommend is read by index, so a missing column (-1) or a NULL value falls back to false
        // instead of failing.
        int columnIndex = rc.getColumnIndex("recommend");
        if ( columnIndex!= -1 && !rc.isNull(columnIndex)) {
            outEntity.setRecommend(rc.z2(columnIndex));
        } else {
            outEntity.setRecommend(false);
        }
        outEntity.setDelay(rc.z4("delay"));
    }

    @Override
    public final c1.x7.z1.z1.z6.c1.z2<CollectUser> c4() {
        return new c1.x7.z1.z1.z6.c1.z1<>();
    }

    @Override
    public final Number c8(CollectUser entity) {
        return entity.getId();
    }

    @Override
    public final void z2(c1_2 sqlStatement, CollectUser entity) {
        // Nine parameters: 1 to 8 fill the SET list in column order, and 9 is the WHERE id, so id
        // is bound twice.
        sqlStatement.bindLong(1, entity.getId());
        sqlStatement.bindLong(2, entity.getDataId());
        sqlStatement.z1(3, entity.getName());

        sqlStatement.z1(4, entity.getAudioUrl());

        sqlStatement.z1(5, entity.getVideoUrl());

        sqlStatement.z1(6, entity.getCoverUrl());

        // Stored as INTEGER: true becomes 1, false 0.
        sqlStatement.bindLong(7, entity.isRecommend() ? 1L : 0L);

        sqlStatement.bindLong(8, (long) entity.getDelay());

        sqlStatement.bindLong(9, entity.getId());
    }

    @Override
    public final String edc3() {
        return "UPDATE `CollectUser` SET `id`=?,`dataId`=?,`name`=?,`audioUrl`=?,`videoUrl`=?,`CoverUrl`=?,`recommend`=?,`delay`=? WHERE `id`=?";
    }

    @Override
    public final CollectUser x9() {
        return new CollectUser();
    }

    @Override
    public final boolean z6(CollectUser entity, x2_2 property) {
        boolean result = false;

        // Non-positive ids have no stored row, so the lookup is skipped and false returned.
        if (entity.getId() > 0) {
            result = x6.z2().z3(CollectUser.class).x5(x4(entity)).z5(property);
        }

        return result;
    }

    @Override
    public final void z1(c1_2 bindStatement, CollectUser entity) {
        bindStatement.bindLong(1, entity.getId());
    }

    @Override
    public final void z4(c1_2 bindStatement, CollectUser entity, int positionStart) {
        // positionStart is the last filled index; with 1, dataId binds to 2 and delay ends at 8.
        int index = positionStart + 1;

        bindStatement.bindLong(index, entity.getDataId());

        index++;
        bindStatement.z1(index, entity.getName());

        index++;
        bindStatement.z1(index, entity.getAudioUrl());

        index++;
        bindStatement.z1(index, entity.getVideoUrl());

        index++;
        bindStatement.z1(index, entity.getCoverUrl());

        index++;
        bindStatement.bindLong(index, entity.isRecommend() ? 1L : 0L);

        index++;
        bindStatement.bindLong(index, entity.getDelay());
    }

    @Override
    public final void ujm9(CollectUser entity, Number rowId) {
        // Keeps the full long row id, unlike UnlockVideoAdapter, which narrows it to int.
        entity.setId(rowId.longValue());
    }

    @Override
    public final x4_2 x4(CollectUser entity) {
        x4_2 query = x4_2.c2();
        query.x8(idColumn.z3(entity.getId()));
        return query;
    }

    @Override
    public final void c3(c1_2 p1, CollectUser p2) {
        // id goes to 1 and z4 fills 2 to 8, matching the column order of v1's eight placeholders.
        p1.bindLong(1, p2.getId());
        z4(p1, p2, 1);
    }

    @Override
    public final Class<CollectUser> x2() {
        return CollectUser.class;
    }

    @Override
    public final String z3() {
        return "`CollectUser`";
    }

    @Override
    public final String v1() {
        return "INSERT INTO `CollectUser`(`id`,`dataId`,`name`,`audioUrl`,`videoUrl`,`CoverUrl`,`recommend`,`delay`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String v8() {
        // Leaves out id so the database assigns it; the seven placeholders match z4 started at
        // positionStart 0.
        return "INSERT INTO `CollectUser`(`dataId`,`name`,`audioUrl`,`videoUrl`,`CoverUrl`,`recommend`,`delay`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String v2() {
        return "CREATE TABLE IF NOT EXISTS `CollectUser`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dataId` INTEGER, `name` TEXT, `audioUrl` TEXT, `videoUrl` TEXT, `CoverUrl` TEXT, `recommend` INTEGER, `delay` INTEGER)";
    }

    @Override
    public final String v5() {
        return "DELETE FROM `CollectUser` WHERE `id`=?";
    }
}
