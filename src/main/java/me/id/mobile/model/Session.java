package me.id.mobile.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The signed-in user and the version of the stored data, kept as one entity.
 */
@Getter
@Setter
public class Session {
    User user;
    Integer databaseVersion;
}
