/*
 * Cycles through a fixed array of exercises in order and wraps to the first after the last; index
 * starts at -1, so the first nextExercise call returns element 0.
 */
package com.VellaLia.FullBodyExercises;

import com.example.data.Exercise;

import java.util.Random;

public class FitnessExercise {
	private Exercise[] exercises;
	private int index = -1;
	private Random r = new Random();

	public FitnessExercise(Exercise[] exercises) {
		this.exercises = exercises;
	}		
	
	public int nbrOfExercises() {
		return exercises.length;
	}
	
	public Exercise nextExercise() {
		index++;
		if (index == exercises.length) {
			index = 0;
		}
		return exercises[index];
	}
}
