package app.core;

/** What a ReadState is read for; GIF headers need none. */
public interface ReadContext {
}
