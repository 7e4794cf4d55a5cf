-- Makes src/main/assets/zodiac.db, the database that DBManager reads (see README.md):
--   rm -f src/main/assets/zodiac.db && sqlite3 src/main/assets/zodiac.db < src/main/sql/zodiac.sql
-- The rows follow the rules below rather than a printed almanac.

-- The twelve animals by branch number (Rat 0 ... Pig 11), each with its element.
CREATE TEMP TABLE animal(n INTEGER, name TEXT, element TEXT);
INSERT INTO animal VALUES (0,'Rat','Water'),(1,'Ox','Earth'),(2,'Tiger','Wood'),(3,'Rabbit','Wood'),
  (4,'Dragon','Earth'),(5,'Snake','Fire'),(6,'Horse','Fire'),(7,'Goat','Earth'),(8,'Monkey','Metal'),
  (9,'Rooster','Metal'),(10,'Dog','Earth'),(11,'Pig','Water');

-- The traditional relation of each ordered pair of animals.
CREATE TEMP VIEW pair AS SELECT a.name AS zodiacA, b.name AS zodiacB,
  CASE WHEN a.n=b.n THEN 'same' WHEN abs(a.n-b.n)%4=0 THEN 'trine' WHEN (a.n+b.n)%12=1 THEN 'harmony'
    WHEN abs(a.n-b.n)=6 THEN 'clash' WHEN (a.n+b.n)%12=7 THEN 'harm' ELSE 'neutral' END AS relation
  FROM animal a, animal b;

CREATE TEMP TABLE relation(relation TEXT, score INTEGER, desp TEXT);
INSERT INTO relation VALUES
  ('same',70,'share one sign: they understand each other at once, but may also share the same faults.'),
  ('trine',90,'stand in one trine: they think alike and support each other naturally.'),
  ('harmony',95,'form one of the six harmonies: a warm and lasting match.'),
  ('neutral',60,'are neither drawn together nor set apart: their match grows with the effort they give it.'),
  ('harm',40,'harm each other: small misunderstandings add up unless both stay patient.'),
  ('clash',30,'clash directly: the match needs a great deal of patience from both.');

CREATE TABLE TZodiacCompatibility(zodiacA TEXT, zodiacB TEXT, score INTEGER, desp TEXT);
INSERT INTO TZodiacCompatibility
  SELECT zodiacA, zodiacB, score, zodiacA||' and '||zodiacB||' '||desp FROM pair JOIN relation USING(relation);

CREATE TEMP TABLE element(element TEXT, colors TEXT, flowers TEXT);
INSERT INTO element VALUES ('Water','Black, Blue','Lotus, Iris'),('Wood','Green, Teal','Orchid, Peony'),
  ('Fire','Red, Purple','Azalea, Sunflower'),('Earth','Yellow, Brown','Chrysanthemum, Lily'),
  ('Metal','White, Gold','Gladiolus, Jasmine');

-- Best matches are the trine and harmony partners, worst the clash and harm partners.
CREATE TABLE TZodiac(zodiac TEXT, luckyNumbers TEXT, luckyColors TEXT, luckyFlowers TEXT, bestMatch TEXT, notMatch TEXT);
INSERT INTO TZodiac SELECT a.name, (a.n%9+1)||', '||((a.n+4)%9+1), e.colors, e.flowers,
  (SELECT group_concat(zodiacB, ', ') FROM pair WHERE zodiacA=a.name AND relation IN ('trine','harmony')),
  (SELECT group_concat(zodiacB, ', ') FROM pair WHERE zodiacA=a.name AND relation IN ('clash','harm'))
  FROM animal a JOIN element e USING(element) ORDER BY a.n;

-- The almanac's twelve day officers, one a day in turn, with their lucky and unlucky activities.
CREATE TEMP TABLE officer(n INTEGER, name TEXT, lucky TEXT, unlucky TEXT);
INSERT INTO officer VALUES
  (0,'Establish','Travel#Sign Contract#Pray for Good Luck','Break Ground#Moving'),
  (1,'Remove','Pray for Good Luck#Repair House#Decorating House','Wedding#Grand Opening'),
  (2,'Full','Wedding#Grand Opening#Hold a Party#Pray for Good Luck','Break Ground#Build House'),
  (3,'Balance','Repair House#Decorating House#Sign Contract','Travel#Moving'),
  (4,'Stable','Wedding#Sign Contract#Build House#Hold a Party','Travel'),
  (5,'Initiate','Build House#Repair House#Pray for Good Luck','Moving#Grand Opening'),
  (6,'Destruction','','Wedding#Travel#Moving#Grand Opening#Sign Contract#Build House'),
  (7,'Danger','Pray for Good Luck','Wedding#Travel#Break Ground'),
  (8,'Success','Wedding#Travel#Grand Opening#Moving#Sign Contract#Build House#Hold a Party','Break Ground'),
  (9,'Receive','Moving#Sign Contract#Decorating House','Travel#Break Ground'),
  (10,'Open','Wedding#Travel#Grand Opening#Moving#Break Ground#Hold a Party','Repair House'),
  (11,'Close','Break Ground#Repair House','Wedding#Travel#Grand Opening#Moving');

CREATE TABLE chinadate(syear INTEGER, smonth INTEGER, sday INTEGER, lucklyEn TEXT, unlucklyEn TEXT);
WITH RECURSIVE d(day) AS (SELECT '2020-01-01' UNION ALL SELECT date(day,'+1 day') FROM d WHERE day<'2040-12-31')
INSERT INTO chinadate SELECT strftime('%Y',day)+0, strftime('%m',day)+0, strftime('%d',day)+0, lucky, unlucky
  FROM d JOIN officer ON officer.n=CAST(julianday(day) AS INTEGER)%12 ORDER BY day;

-- Mother's age and conception month both odd or both even give Girl, else Boy.
CREATE TABLE BaybyGender(age INTEGER, m1 TEXT, m2 TEXT, m3 TEXT, m4 TEXT, m5 TEXT, m6 TEXT,
  m7 TEXT, m8 TEXT, m9 TEXT, m10 TEXT, m11 TEXT, m12 TEXT);
WITH RECURSIVE a(age) AS (SELECT 18 UNION ALL SELECT age+1 FROM a WHERE age<45),
  g(age, odd, even) AS (SELECT age, CASE age%2 WHEN 1 THEN 'Girl' ELSE 'Boy' END,
    CASE age%2 WHEN 0 THEN 'Girl' ELSE 'Boy' END FROM a)
INSERT INTO BaybyGender SELECT age, odd, even, odd, even, odd, even, odd, even, odd, even, odd, even FROM g;
