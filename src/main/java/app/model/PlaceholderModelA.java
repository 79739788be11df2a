package app.model;

public class PlaceholderModelA {
}
