CREATE TABLE germany (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE polen (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE austria (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE france (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE italien (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE Niederlande (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE spain (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE uk (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE russland (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE switzerland (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
CREATE TABLE ukraine (_id INTEGER PRIMARY KEY AUTOINCREMENT, stadtkennzeichen TEXT, stadt TEXT, bundesland TEXT);
INSERT INTO germany (stadtkennzeichen, stadt, bundesland) VALUES
('M', 'München', 'Bayern'), ('MA', 'Mannheim', 'Baden-Württemberg'), ('MD', 'Magdeburg', 'Sachsen-Anhalt'),
('MZ', 'Mainz', 'Rheinland-Pfalz'), ('B', 'Berlin', 'Berlin'), ('HH', 'Hamburg', 'Hamburg'),
('K', 'Köln', 'Nordrhein-Westfalen'), ('HL', 'Lübeck', 'Schleswig-Holstein'), ('F', 'Frankfurt am Main', 'Hessen');
INSERT INTO polen (stadtkennzeichen, stadt, bundesland) VALUES
('WA', 'Warschau', 'Masowien'), ('KR', 'Krakau', 'Kleinpolen'), ('GD', 'Danzig', 'Pommern');
INSERT INTO austria (stadtkennzeichen, stadt, bundesland) VALUES
('W', 'Wien', 'Wien'), ('G', 'Graz', 'Steiermark'), ('L', 'Linz', 'Oberösterreich'), ('S', 'Salzburg', 'Salzburg');
INSERT INTO france (stadtkennzeichen, stadt, bundesland) VALUES
('75', 'Paris', 'Île-de-France'), ('13', 'Marseille', 'Provence-Alpes-Côte d’Azur'), ('69', 'Lyon', 'Auvergne-Rhône-Alpes');
INSERT INTO italien (stadtkennzeichen, stadt, bundesland) VALUES
('RM', 'Rom', 'Latium'), ('MI', 'Mailand', 'Lombardei'), ('NA', 'Neapel', 'Kampanien');
INSERT INTO Niederlande (stadtkennzeichen, stadt, bundesland) VALUES
('NH', 'Haarlem', 'Nordholland'), ('ZH', 'Den Haag', 'Südholland'), ('UT', 'Utrecht', 'Utrecht');
INSERT INTO spain (stadtkennzeichen, stadt, bundesland) VALUES
('M', 'Madrid', 'Madrid'), ('B', 'Barcelona', 'Katalonien'), ('V', 'Valencia', 'Valencia');
INSERT INTO uk (stadtkennzeichen, stadt, bundesland) VALUES
('LA', 'London', 'London'), ('MA', 'Manchester', 'North West England'), ('BA', 'Birmingham', 'West Midlands');
INSERT INTO russland (stadtkennzeichen, stadt, bundesland) VALUES
('77', 'Moskau', 'Moskau'), ('78', 'Sankt Petersburg', 'Sankt Petersburg'), ('54', 'Nowosibirsk', 'Oblast Nowosibirsk');
INSERT INTO switzerland (stadtkennzeichen, stadt, bundesland) VALUES
('ZH', 'Zürich', 'Zürich'), ('BE', 'Bern', 'Bern'), ('GE', 'Genf', 'Genf');
INSERT INTO ukraine (stadtkennzeichen, stadt, bundesland) VALUES
('AA', 'Kiew', 'Kiew'), ('BH', 'Odessa', 'Oblast Odessa'), ('AX', 'Charkiw', 'Oblast Charkiw');
