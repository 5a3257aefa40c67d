package sprite;

/**
 * Interface markup pour les sprites.
 */
public interface Marker { }
