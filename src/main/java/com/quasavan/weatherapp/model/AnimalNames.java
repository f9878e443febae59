/*
 * Wraps one animal name, fixed at construction and readable only through its getter.
 */
package com.quasavan.weatherapp.model;

public class AnimalNames {
    private String animalName;

    public AnimalNames(String animalName){
        this.animalName = animalName;
    }

    public String getAnimalName() {
        return animalName;
    }
}
