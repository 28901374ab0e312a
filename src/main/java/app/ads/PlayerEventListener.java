package app.ads;

public interface PlayerEventListener {
}
