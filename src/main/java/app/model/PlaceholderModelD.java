package app.model;

public class PlaceholderModelD {
}
