// Stand-in for Cloth Config's AutoConfig.
package me.shedaniel.autoconfig;

public record ConfigHolder<T extends ConfigData>(T getConfig) {
}
