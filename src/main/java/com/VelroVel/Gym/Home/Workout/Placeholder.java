/*
 * Declares an empty final class with no fields or methods.
 */
package com.VelroVel.Gym.Home.Workout;

public final class Placeholder {
}
