package app.random.select;

import java.util.Random;

/** Hands out the Random that random numbers are drawn from. */
public abstract class RandomProvider {
    public abstract Random getRandom();
}
