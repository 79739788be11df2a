package app.data.entity;

public class UnlockRing extends c1.x7.z1.z1.c1.z1 {
   /**
    * The id is an int, so UnlockRingDao narrows assigned ids with intValue().
    */
   public int id;
   public long ringId;

   public UnlockRing setRingId(long ringId) {
      this.ringId = ringId;
      return this;
   }

   public int getId() {
      return this.id;
   }

   public long getRingId() {
      return this.ringId;
   }

   public void setId(int id) {
      this.id = id;
   }
}
