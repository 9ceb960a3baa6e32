/*
 * Data holder for one published service update, with PublishDate as a DateTime but LastModified
 * kept as text.
 */
package uk.co.velrevia.unibus.models;

import org.joda.time.DateTime;

public class ServiceUpdate {
    public int Id;
    public String Title;
    public String Body;
    public DateTime PublishDate;
    public String PostedBy;
    public String LastModified;
}
