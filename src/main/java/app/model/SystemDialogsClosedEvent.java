/*
 * Carries one flag, false by default; setFlag returns this for chaining.
 */
package app.model;

public class SystemDialogsClosedEvent {

    public boolean flag = false ;

    public SystemDialogsClosedEvent setFlag(boolean value) {
        this.flag = value ;
        return this ;
    }
}
