-- Sample data the app ships with: `sqlite3 scotturb.db < scotturb.sql` makes scotturb.db beside it.
-- City ids: 1 Sintra, 2 Cascais. Points with id_sobre 11 are plain bus stops.
PRAGMA user_version = 1;

CREATE TABLE PontosDeInteresse (id INTEGER PRIMARY KEY, nome TEXT, imageFolder TEXT, sobre TEXT, endereco TEXT,
  horario TEXT, website TEXT, coordenadas TEXT, id_cidade INTEGER, id_sobre INTEGER, type INTEGER, deleted INTEGER);
INSERT INTO PontosDeInteresse VALUES
 (1, 'Palácio da Vila', 'PalacioVila', '', 'Largo Rainha D. Amélia, Sintra', '09:30 - 18:00', 'www.palaciovila.example', '38.7976 -9.3904', 1, 1, 1, 0),
 (2, 'Parque da Serra', 'ParqueSerra', '', 'Estrada da Pena, Sintra', '10:00 - 19:00', 'www.parqueserra.example', '38.7925 -9.3881', 1, 2, 8, 0),
 (3, 'Museu do Brinquedo', 'MuseuBrinquedo', '', 'Rua Visconde de Monserrate, Sintra', '10:00 - 17:00', 'www.museubrinquedo.example', '38.7981 -9.3876', 1, 3, 4, 0),
 (4, 'Farol e Praia do Cabo', 'FarolPraia', '', 'Avenida Rei Humberto II, Cascais', 'Sempre aberto', 'www.farolpraia.example', '38.6913 -9.4216', 2, 4, 2, 0),
 (5, 'Museu do Mar', 'MuseuMar', '', 'Rua Júlio Pereira de Mello, Cascais', '10:00 - 17:00', 'www.museumar.example', '38.6942 -9.4260', 2, 5, 4, 0),
 (6, 'Casino', 'Casino', '', 'Avenida Dr. Stanley Ho, Estoril', '15:00 - 03:00', 'www.casino.example', '38.7056 -9.3977', 2, 6, 6, 0),
 (7, 'Loja Antiga', 'LojaAntiga', '', 'Rua Direita, Cascais', '09:00 - 19:00', 'www.lojaantiga.example', '38.6970 -9.4210', 2, 7, 5, 1),
 (8, 'Estação de Sintra', '', '', 'Avenida Miguel Bombarda, Sintra', '', '', '38.7999 -9.3839', 1, 11, 10, 0),
 (9, 'Portela de Sintra', '', '', 'Portela, Sintra', '', '', '38.7960 -9.3720', 1, 11, 10, 0),
 (10, 'Terminal de Cascais', '', '', 'Avenida Marginal, Cascais', '', '', '38.7010 -9.4190', 2, 11, 10, 0),
 (11, 'Alcabideche', '', '', 'Alcabideche, Cascais', '', '', '38.7330 -9.4080', 2, 11, 5, 0);

CREATE TABLE Rotas (id INTEGER PRIMARY KEY, id_cidade INTEGER, num INTEGER, nome TEXT, barcolor TEXT, subnome TEXT);
INSERT INTO Rotas VALUES
 (1, 1, 101, 'Circuito da Vila', '#2E7D32', 'Estação - Palácio - Serra'),
 (2, 1, 102, 'Linha dos Museus', '#1565C0', 'Estação - Museu - Palácio'),
 (3, 1, 103, 'Linha da Portela', '#C62828', 'Portela - Palácio - Museu'),
 (4, 2, 201, 'Linha do Mar', '#6A1B9A', 'Terminal - Museu - Farol'),
 (5, 2, 202, 'Linha do Casino', '#EF6C00', 'Terminal - Alcabideche - Casino - Farol');

CREATE TABLE Pontos_Rotas (id_ponto INTEGER, num INTEGER);
INSERT INTO Pontos_Rotas VALUES (1, 101), (1, 102), (1, 103), (2, 101), (3, 102), (3, 103), (4, 201), (4, 202),
 (5, 201), (6, 202), (8, 101), (8, 102), (9, 101), (9, 103), (10, 201), (10, 202), (11, 202);

-- One row a stop of a route; its id is the id_rota_ponto of HorariosV2 and Rotas_Pontos_Alineas.
CREATE TABLE Rotas_Pontos (id INTEGER PRIMARY KEY, id_rota INTEGER, id_ponto INTEGER, ordem INTEGER,
  dist1 TEXT, dist2 TEXT, numberPoints INTEGER);
INSERT INTO Rotas_Pontos VALUES
 (1, 1, 8, 1, '1,2 km', '', 2), (2, 1, 1, 2, '', '300 m', 0), (3, 1, 2, 3, '2,5 km', '', 2), (4, 1, 9, 4, '', '', 0),
 (5, 2, 8, 1, '900 m', '', 2), (6, 2, 3, 2, '', '400 m', 0), (7, 2, 1, 3, '', '', 0),
 (8, 3, 9, 1, '3 km', '', 3), (9, 3, 1, 2, '', '', 0), (10, 3, 3, 3, '', '', 0),
 (11, 4, 10, 1, '1 km', '', 2), (12, 4, 5, 2, '', '2 km', 0), (13, 4, 4, 3, '', '', 0),
 (14, 5, 10, 1, '5 km', '', 2), (15, 5, 11, 2, '', '', 0), (16, 5, 6, 3, '4 km', '', 2), (17, 5, 4, 4, '', '', 0);

CREATE TABLE HorariosV2 (id_rota_ponto INTEGER, days INTEGER, ida TEXT);
INSERT INTO HorariosV2 VALUES
 (1, 1, '08:00'), (1, 1, '09:00'), (1, 1, '10:00'), (1, 2, '09:30'), (1, 2, '11:30'), (1, 3, '10:30'),
 (2, 1, '08:10'), (2, 1, '09:10'), (2, 1, '10:10'), (2, 2, '09:40'), (2, 2, '11:40'), (2, 3, '10:40'),
 (4, 1, '08:30'), (4, 1, '09:30'), (4, 2, '10:00'),
 (5, 1, '08:15'), (5, 1, '12:15'), (5, 2, '10:15'), (5, 3, '11:15'), (5, 3, '15:15'),
 (7, 1, '08:30'), (7, 2, '10:30'), (7, 3, '11:30'),
 (8, 1, '07:45'), (8, 1, '13:45'), (8, 2, '09:45'),
 (10, 1, '08:05'), (10, 1, '14:05'), (10, 3, '10:05'),
 (11, 1, '07:00'), (11, 1, '08:00'), (11, 1, '09:00'), (11, 1, '10:00'), (11, 2, '09:00'), (11, 3, '10:00'),
 (13, 1, '07:20'), (13, 1, '08:20'), (13, 2, '09:20'),
 (14, 1, '08:00'), (14, 2, '09:00'), (14, 2, '13:00'), (14, 3, '11:00'),
 (16, 1, '08:25'), (16, 2, '09:25'), (16, 2, '13:25'), (16, 3, '11:25');

CREATE TABLE Rotas_Pontos_Alineas (id_rota_ponto INTEGER, pt TEXT);
INSERT INTO Rotas_Pontos_Alineas VALUES (1, 'a) Não circula a 25 de dezembro.'), (5, 'b) Aos sábados só no verão.'),
 (11, 'a) Não circula a 25 de dezembro.'), (14, 'c) Ao domingo parte do terminal norte.');

CREATE TABLE PostosVenda (id INTEGER PRIMARY KEY, id_bilhete INTEGER, nome TEXT, du TEXT, dnu TEXT, lat TEXT, lng TEXT);
INSERT INTO PostosVenda VALUES
 (1, 1, 'Loja do Terminal,Avenida Marginal', '08:00 - 20:00', '09:00 - 18:00', '38.7010', '-9.4190'),
 (2, 1, 'A bordo', '', '', '', ''),
 (3, 2, 'Estação CP de Cascais,Largo da Estação', '06:00 - 22:00', '07:00 - 21:00', '38.7008', '-9.4186'),
 (4, 2, 'A bordo', '', '', '', ''),
 (5, 3, 'Posto de Turismo,Praça 5 de Outubro', '09:00 - 19:00', '10:00 - 18:00', '38.6968', '-9.4215'),
 (6, 3, 'Loja do Terminal,Avenida Marginal', '08:00 - 20:00', '09:00 - 18:00', '38.7010', '-9.4190'),
 (7, 4, 'Estação CP de Cascais,Largo da Estação', '06:00 - 22:00', '07:00 - 21:00', '38.7008', '-9.4186'),
 (8, 4, 'A bordo', '', '', '', ''),
 (9, 5, 'Loja de Sintra,Avenida Miguel Bombarda', '08:00 - 20:00', '09:00 - 18:00', '38.7999', '-9.3839'),
 (10, 5, 'A bordo', '', '', '', ''),
 (11, 6, 'Posto de Turismo,Praça da República', '09:30 - 18:00', '10:00 - 18:00', '38.7975', '-9.3900'),
 (12, 6, 'A bordo', '', '', '', ''),
 (13, 7, 'Loja de Sintra,Avenida Miguel Bombarda', '08:00 - 20:00', '09:00 - 18:00', '38.7999', '-9.3839'),
 (14, 7, 'Posto de Turismo,Praça da República', '09:30 - 18:00', '10:00 - 18:00', '38.7975', '-9.3900'),
 (15, 8, 'A bordo', '', '', '', ''),
 (16, 8, 'Loja de Sintra,Avenida Miguel Bombarda', '08:00 - 20:00', '09:00 - 18:00', '38.7999', '-9.3839'),
 (17, 9, 'Estação CP de Sintra,Avenida Miguel Bombarda', '06:00 - 22:00', '07:00 - 21:00', '38.7999', '-9.3839'),
 (18, 9, 'A bordo', '', '', '', '');

CREATE TABLE Sobre (id_sobre INTEGER PRIMARY KEY, portugues TEXT, ingles TEXT, espanhol TEXT, frances TEXT,
  alemao TEXT, italiano TEXT, chines TEXT);
INSERT INTO Sobre VALUES
 (1, 'Palácio no centro da vila.', 'Palace in the town centre.', 'Palacio en el centro de la villa.', 'Palais au centre du bourg.', 'Palast im Ortszentrum.', 'Palazzo nel centro del paese.', '镇中心的宫殿。'),
 (2, 'Parque no alto da serra.', 'Park high on the hills.', 'Parque en lo alto de la sierra.', 'Parc en haut de la montagne.', 'Park oben im Gebirge.', 'Parco in cima alla collina.', '山上的公园。'),
 (3, 'Museu de brinquedos antigos.', 'Museum of old toys.', 'Museo de juguetes antiguos.', 'Musée des jouets anciens.', 'Museum für altes Spielzeug.', 'Museo dei giocattoli antichi.', '古老玩具博物馆。'),
 (4, 'Farol junto a uma praia.', 'Lighthouse beside a beach.', 'Faro junto a una playa.', 'Phare près d''une plage.', 'Leuchtturm an einem Strand.', 'Faro vicino a una spiaggia.', '海滩旁的灯塔。'),
 (5, 'Museu sobre o mar.', 'Museum about the sea.', 'Museo sobre el mar.', 'Musée de la mer.', 'Museum über das Meer.', 'Museo del mare.', '海洋博物馆。'),
 (6, 'Casino à beira-mar.', 'Casino by the sea.', 'Casino junto al mar.', 'Casino au bord de la mer.', 'Kasino am Meer.', 'Casinò sul mare.', '海边的赌场。');
