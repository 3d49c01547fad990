package app.song;

// Base of the song beans.
public class BaseModel {
}
