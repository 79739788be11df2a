package app.model;

public class ToggleBuilder {

    public boolean flag = false ;

    public ToggleBuilder setFlag(boolean value) {
        this.flag = value ;
        return this ;
    }
}
