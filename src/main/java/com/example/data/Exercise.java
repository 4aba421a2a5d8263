/*
 * Holds one exercise's name, two image paths and a length, with plain getters and setters and no
 * checks on any value.
 */
package com.example.data;

public class  Exercise {
	
	private String exerciseName, exerciseLargeImagePath,exerciseSmallImagePath;
	private int exerciseLength;
	
	/**
	 * Takes the small image path before the large one; exerciseLength stays 0 because this
	 * constructor never sets it.
	 */
	public Exercise(String exerciseName, String exerciseSmallImagePath, String exerciseLargeImagePath)
	{
		this.exerciseName=exerciseName;
		this.exerciseSmallImagePath=exerciseSmallImagePath;
		this.exerciseLargeImagePath=exerciseLargeImagePath;
	}
	
	/**
	 * This overload is chosen by the int third argument; exerciseSmallImagePath stays null until
	 * setExerciseSmallImagePath is called.
	 */
	public Exercise(String exerciseName, String exerciseLargeImagePath, int exerciseLength)
	{
		this.exerciseName=exerciseName;
		this.exerciseLargeImagePath=exerciseLargeImagePath;
		this.exerciseLength=exerciseLength;
	}
	
	
	public String getExerciseLargeImagePath() {
		return exerciseLargeImagePath;
	}
	public int getExerciseLength() {
		return exerciseLength;
	}
	public String getExerciseName() {
		return exerciseName;
	}
	public String getExerciseSmallImagePath() {
		return exerciseSmallImagePath;
	}
	public void setExerciseLargeImagePath(String exerciseLargeImagePath) {
		this.exerciseLargeImagePath = exerciseLargeImagePath;
	}
	public void setExerciseLength(int exerciseLength) {
		this.exerciseLength = exerciseLength;
	}
	public void setExerciseName(String exerciseName) {
		this.exerciseName = exerciseName;
	}
	public void setExerciseSmallImagePath(String exerciseSmallImagePath) {
		this.exerciseSmallImagePath = exerciseSmallImagePath;
	}
}
